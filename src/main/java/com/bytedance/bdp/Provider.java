/*
 * Supplies a non-null string key that callers may ask for from any thread.
 */
package com.bytedance.bdp;

import androidx.annotation.AnyThread;

import org.jetbrains.annotations.NotNull;

public interface Provider {
  @AnyThread
  @NotNull
  String getKey();
}
