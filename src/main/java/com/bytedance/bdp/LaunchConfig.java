package com.bytedance.bdp;

/**
 * How an app is to be launched, handed to the {@link LaunchEngineFactory} that makes its engine.
 */
public interface LaunchConfig {
}
