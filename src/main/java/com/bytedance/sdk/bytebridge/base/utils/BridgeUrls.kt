/*
 * Builds the bridge's dispatch and set-result URLs from the configured schema.
 */
package com.bytedance.sdk.bytebridge.base.utils

import com.bytedance.sdk.bytebridge.base.ByteBridge

object BridgeUrls {

    /**
     * Read once, when the object is first used, so a later change to the schema leaves these URLs
     * unchanged.
     */
    private val baseUrl = ByteBridge.getBridgeConfig().schema + "://"

    val dispatchUrl = baseUrl + "dispatch_message/"

    val setResultUrl = baseUrl + "private/setresult/"
}
