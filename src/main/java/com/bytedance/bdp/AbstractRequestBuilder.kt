/*
 * Declares a context service contract that builds a request string from a content length, an
 * optional JSON array body and a host id.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.ContextService
import org.json.JSONArray
import org.json.JSONException

abstract class AbstractRequestBuilder(context: AbstractProvider) : ContextService<AbstractProvider>(context) {
    @Throws(JSONException::class)
    abstract fun buildRequest(contentLength: Int, body: JSONArray?, hostId: String): String
}
