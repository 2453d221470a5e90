/*
 * Dispatches a message and reports back a success flag with a result string.
 */
package com.bytedance.bdp;

public interface ResultDispatcher {
  void dispatch(String message, ResultCallback callback);
  
  static interface ResultCallback {
    void onResult(boolean success, String result);
  }
}
