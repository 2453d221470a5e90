/*
 * Filled by NetworkClient. contentType and params stay null for GET and DELETE, and each param
 * arrives already flattened to a string.
 */
package com.bytedance.ies.xbridge.base.runtime.network

/**
 * One HTTP request the bridge asks the host to make. For GET, params go in the query; otherwise
 * in the body, as JSON when contentType is "application/json" and as form fields else.
 */
class NetworkRequest(val url: String) {
    var contentType: String? = null

    var headers: Map<String, String>? = null

    var params: Map<String, String>? = null
}
