package com.bytedance.bdp;

/**
 * Marker interface for service types.
 */
public interface BaseServiceMarker {
}
