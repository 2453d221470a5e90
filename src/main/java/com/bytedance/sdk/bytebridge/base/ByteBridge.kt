/*
 * Holds a single default BridgeConfig, made when the object is first used and returned unchanged
 * by every getBridgeConfig call.
 */
package com.bytedance.sdk.bytebridge.base

import com.bytedance.sdk.bytebridge.base.config.BridgeConfig

/**
 * Entry of the web bridge: holds the config it runs with.
 */
object ByteBridge {

    private val bridgeConfig = BridgeConfig()

    @JvmStatic
    fun getBridgeConfig(): BridgeConfig = bridgeConfig
}
