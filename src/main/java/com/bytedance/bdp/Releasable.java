package com.bytedance.bdp;

/**
 * Frees whatever resources the implementer holds.
 */
public interface Releasable {
    void release();
}
