/*
 * ReadyStateCheckable whose isReady is fixed at false, so it never reports ready.
 */
package com.bytedance.bdp;

public class DisabledFeatureImpl implements ReadyStateCheckable {

  @Override
  public boolean isReady() {
    return false;
  }
}
