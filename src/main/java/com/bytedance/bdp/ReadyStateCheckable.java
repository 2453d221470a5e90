/*
 * Service marker that can report whether it is ready for use.
 */
package com.bytedance.bdp;

public interface ReadyStateCheckable extends BaseServiceMarker {
  boolean isReady();
}
