/*
 * Callback with two result forms: one carrying text content, one carrying nothing.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

public interface TextCallback {

  void onResult(@NotNull String content);

  void onResult();
}
