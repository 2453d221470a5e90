/*
 * Result callback for an API call with success and failure paths, plus separate signals for a
 * context exception and an unsupported call.
 */
package com.bytedance.bdp.appbase.callback;

public abstract class ApiCallback<T> {
  public abstract void onSuccess(T t);

  /**
   * These final overloads pass null for the missing result or throwable.
   */
  public final void onSuccess() {
    onSuccess(null);
  }

  public abstract void onFailure(int errno, String errMsg, Throwable e);

  public final void onFailure(int errno, String errMsg) {
    onFailure(errno, errMsg, null);
  }

  public abstract void onContextException();

  public abstract void onNotSupported();
}
