/*
 * When execute is called, it makes a blocking request through NetManager, copies each params entry
 * into RequestParams with its key turned into a string, and returns the response body cast to T.
 */
package com.bytedance.bdp

import com.tt.miniapp.manager.NetManager
import java.util.HashMap

internal class NetRequestTask<T> (private val url: String, private val method: String, private val params: HashMap<*, *>) : TaskFunction<T> {
    override fun execute(): T {
        // The params go out as a JSON body.
        val requestParams = RequestParams(url, method, true)
        params.forEach { (key, value) -> requestParams.addParam(key.toString(), value) }
        val r = NetManager.getInst().request(requestParams)
        // The cast is unchecked because T is erased. A wrong type fails only where the caller uses
        // the value.
        return r.body as T
    }
}
