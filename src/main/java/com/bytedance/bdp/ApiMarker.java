package com.bytedance.bdp;

/**
 * Marker type with no members.
 */
public interface ApiMarker {
    // empty marker interface
}
