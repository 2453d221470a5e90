/*
 * Marker interface that adds no members to BaseServiceMarker.
 */
package com.bytedance.bdp;

public interface ServiceMarker2 extends BaseServiceMarker {
}
