/*
 * A service that exposes a single string key through getKey.
 */
package com.bytedance.bdp;

public abstract interface NameProvider
  extends BaseServiceMarker
{
  public abstract String getKey();
}
