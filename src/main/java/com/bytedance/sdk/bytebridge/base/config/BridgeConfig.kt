package com.bytedance.sdk.bytebridge.base.config

/**
 * How the web bridge runs: debug logging, and the url schema of its messages.
 */
class BridgeConfig(val isDebug: Boolean = false, val schema: String = "bytedance")
