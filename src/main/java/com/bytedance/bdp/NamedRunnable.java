/*
 * Runnable that carries a name alongside a Kotlin no-argument callback and invokes that callback
 * when run.
 */
package com.bytedance.bdp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NamedRunnable implements Runnable {
  final String name;
  final Function0<Unit> callback;

  NamedRunnable(String name, Function0<Unit> callback) {
    this.name = name;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.invoke();
  }
}
