/*
 * Source of a display title and an icon URL for an item.
 */
package com.bytedance.bdp;

public interface InfoProvider {
  String getIconUrl();
  
  String getTitle();
}
