package com.bytedance.bdp;

/**
 * run() ignores name and only invokes callback, which must be non-null.
 */
final class NamedRunnable implements Runnable {
  final String name;
  final VoidCallback callback;

  NamedRunnable(String name, VoidCallback callback) {
    this.name = name;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.invoke();
  }
}
