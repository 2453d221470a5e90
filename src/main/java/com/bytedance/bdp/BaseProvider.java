package com.bytedance.bdp;

/**
 * A service the host provides to the runtime, looked up through ServiceProvider.
 */
public interface BaseProvider {
}
