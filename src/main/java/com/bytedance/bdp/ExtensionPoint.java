package com.bytedance.bdp;

/**
 * Marker interface.
 */
public interface ExtensionPoint {
}
