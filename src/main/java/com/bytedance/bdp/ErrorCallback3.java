/*
 * Callback reporting an error as an integer code and a name.
 */
package com.bytedance.bdp;

public interface ErrorCallback3 {

  void onError(int code, String name);
}
