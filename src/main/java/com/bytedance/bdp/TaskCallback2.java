package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;

/**
 * Completion callback with no payload on success and a code plus non-null message on failure.
 */
public interface TaskCallback2 {
  void onSuccess();

  void onFailed(int errCode, @NotNull String errMsg);
}
