/*
 * A marker interface that adds no members to BaseServiceMarker.
 */
package com.bytedance.bdp;

public interface ExtendedCallback extends BaseServiceMarker {
}
