package com.bytedance.bdp;

/**
 * Callback passed to {@link ActivityApi#perform}.
 */
public interface ActivityCallback {
}
