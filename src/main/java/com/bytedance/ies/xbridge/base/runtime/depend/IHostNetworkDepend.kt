/*
 * Implemented by the host. NetworkClient calls requestForString and reads the result's error,
 * status, headers and body, while requestForStream answers with a StreamResponse instead.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.ies.xbridge.base.runtime.network.HttpMethod
import com.bytedance.ies.xbridge.base.runtime.network.NetworkRequest
import com.bytedance.ies.xbridge.base.runtime.network.NetworkResponse
import com.bytedance.ies.xbridge.base.runtime.network.StreamResponse

/**
 * The host's HTTP client, as the bridge uses it. Requests run on the calling thread.
 */
interface IHostNetworkDepend {
    /**
     * Query params the host adds to every request the bridge makes.
     */
    fun getAPIParams(): Map<String, Any>

    fun requestForStream(method: HttpMethod, request: NetworkRequest): StreamResponse

    fun requestForString(method: HttpMethod, request: NetworkRequest): NetworkResponse
}
