/*
 * Callback reporting whether access was granted, along with an int operation code.
 */
package com.bytedance.bdp;

public interface IntResultCallback {
  public void onResult(boolean granted, int operation);
}
