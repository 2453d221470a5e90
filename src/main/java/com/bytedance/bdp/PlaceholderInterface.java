package com.bytedance.bdp;

/**
 * Marker interface without members.
 */
public interface PlaceholderInterface {
}
