package com.bytedance.sdk.bytebridge.base.model

/**
 * An object whose methods the bridge exposes to JS.
 */
interface BridgeHandler
