/*
 * Callback that receives a Permission result, which may be null.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.Nullable;

public interface ResultCallback5 {

  void onResult(@Nullable Permission permission);
}
