/*
 * The HTTP verbs NetworkClient passes to the host's network depend.
 */
package com.bytedance.ies.xbridge.base.runtime.network

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
