package com.bytedance.bdp;

/**
 * Marks a runtime-wide service: one instance for the whole runtime, reached through its own
 * getInstance().
 */
public interface RuntimeService {
}
