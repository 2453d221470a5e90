package com.bytedance.bdp;

public interface ResolveCapability {
  int getCount();

  /**
   * index is presumably within the range given by getCount.
   */
  boolean isSupported(int index);

  /**
   * Returns an int and may also report errors through the callback.
   */
  int resolve(ResolveContext ctxt, ErrorCallback3 cb);

  /**
   * Stops the running task with this id; true when it was stopped.
   */
  boolean cancel(int taskId);
}
