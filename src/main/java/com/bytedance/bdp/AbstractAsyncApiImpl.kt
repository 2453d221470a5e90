/*
 * Runs the named host method on the current activity, with the params array wrapped as {"params":
 * [...]}. The callback hears onFail for an empty name or a failed result, onSuccess3 for a result
 * with code 0, and onError for an exception thrown while the call is made.
 */
package com.bytedance.bdp

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.tt.miniapphost.AppbrandContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The async API service: [invoke] runs the host method [name] with {"params": params} and hands
 * back the data it answers.
 */
class AbstractAsyncApiImpl(context: AbstractProvider) : AbstractAsyncApi(context) {

    override fun invoke(name: String?, params: JSONArray?, callback: ResultCallback) {
        // Null and "" both fail here, before the host is called.
        if (name.isNullOrEmpty()) {
            callback.onFail("name is empty")
            return
        }
        // A null array becomes an empty one, so the host always gets a "params" key.
        val args = JSONObject().put("params", params ?: JSONArray())
        try {
            BdpHostMethodManager.getInstance().invokeHostMethod(AppbrandContext.getInst().currentActivity, name, args) { result ->
                if (result != null && result.code == 0) {
                    callback.onSuccess3(SandboxJsonObject(result.data))
                } else {
                    callback.onFail(result?.message ?: "host method failed: $name")
                }
            }
        } catch (e: Exception) {
            callback.onError(e)
        }
    }
}
