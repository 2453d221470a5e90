/*
 * Placeholder info provider that returns no delegate, an empty title and a null icon URL.
 */
package com.bytedance.bdp;

public class DefaultInfo extends BaseInfo implements InfoProvider {
  @Override
  protected Object createDelegate() {
    return null;
  }

  @Override
  public String getTitle() {
    return "";
  }

  @Override
  public String getIconUrl() {
    return null;
  }
}
