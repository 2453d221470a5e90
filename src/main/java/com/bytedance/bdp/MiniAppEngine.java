package com.bytedance.bdp;

/**
 * The engine that runs one launched app, made by a {@link LaunchEngineFactory}.
 */
public interface MiniAppEngine {
}
