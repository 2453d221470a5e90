/*
 * Runnable that, when run, reads the chain's current result callback and calls onStart on it,
 * doing nothing if none is set.
 */
package com.bytedance.bdp;

/**
 * 调度Runnable
 */
final class DispatchRunnable implements Runnable {

  final AbstractProcessChain owner;

  DispatchRunnable(AbstractProcessChain chain) {
    owner = chain;
  }

  @Override
  public final void run() {
    final AbstractProcessChain.ResultCallback callBack = owner.getCallback();
    if (callBack != null) {
      callBack.onStart();
    }
  }
}
