package com.bytedance.bdp;

/**
 * Where VideoEventHandlers are registered; a handler is told which registry took it.
 */
public interface VideoEventRegistry {
}
