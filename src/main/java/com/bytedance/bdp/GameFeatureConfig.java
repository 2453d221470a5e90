/*
 * needStartButton is true only when the host config exists and is in debug mode; without a config
 * it is false.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.HostConfig;

/**
 * Game features the host turns on: whether a game waits for a start tap before it runs.
 */
final class GameFeatureConfig {
    private GameFeatureConfig() {
    }

    static boolean needStartButton() {
        HostConfig config = AppbrandManager.getInstance().getConfig();
        return config != null && config.isDebug();
    }
}
