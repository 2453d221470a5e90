/*
 * Receives callbacks for an API task: start and finish, errors, named events with a byte count,
 * and event reports.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ApiEventSink {
  void reportEvent(@Nullable String origin, @Nullable String mpid, @Nullable String event);

  void onError(@NotNull Throwable throwable);

  void logEvent(@NotNull String eventName, int bytes);

  void onFinish();

  void onStart();
}
