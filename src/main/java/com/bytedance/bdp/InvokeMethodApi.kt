/*
 * Forwards a method call named by the request params. In a BDLynxApiContext it first offers the
 * call to the card API bridge. The bridge's bundle callback is turned into a fail or success
 * result and sent to finish. If the bridge does not return true, the method goes to
 * ActivityApi.perform with the current activity and the extra params. Exceptions in either stage
 * become an error result through callbackResult.
 */
package com.bytedance.bdp

import android.os.Bundle
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.bdlynxapi.BDLynxApiContext
import org.json.JSONObject

class InvokeMethodApi(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) : ApiRequestHandler2(apiRuntime, apiInfoEntity) {

    override fun handleRequest(paramParser: ApiRequestHandler2.ApiParams, apiInvokeInfo: ApiRequestEntity) {
        try {
            val wn1 = baseContext().getService(ActivityApi::class.java)
            val method = paramParser.method
            wn1.apply {
                try {
                    val context = baseContext()
                    if (context is BDLynxApiContext) {
                        if (context.cardApiBridge?.callCardApi(apiName(), paramParser.method, object : CardListener {

                                    override fun onCallback(bundle: Bundle) {
                                        // fail_code counts only when that key holds a value, so a
                                        // bundle without it is treated as success.
                                        val errorCode = bundle.takeIf { it.get("fail_code") != null }?.getInt("fail_code")
                                        // A result_data that is absent or not valid JSON leaves
                                        // data null instead of failing the callback.
                                        val data = try {
                                            bundle.getString("result_data")?.let { JSONObject(it) } ?: null
                                        } catch (e: Exception) {
                                            null
                                        }
                                        if (errorCode != null) {
                                            // A missing fail_json becomes an empty message, and
                                            // the parsed data is still attached to the failure.
                                            val failResult = ApiResult.ApiResultBuilder.ApiResultFactory.
                                                createFail(apiName(), bundle.getString("fail_json") ?: "", errorCode)
                                                    .withData(SandboxJsonObject(data)).build()
                                            this@InvokeMethodApi.finish(failResult)
                                        } else {
                                            val result = ApiResult.ApiResultBuilder.ApiResultFactory.
                                                createOkWithData(apiName(), null).withData(SandboxJsonObject(data)).build()
                                            this@InvokeMethodApi.finish(result)
                                        }
                                    }

                                    override fun initialBundle(): Bundle? {
                                        return null
                                    }

                                }) == true) {
                            // The method returns here only when callCardApi returns true; a false
                            // or null result from the bridge falls through to perform.
                            return
                        }
                    }
                    // The empty ActivityCallback means perform's outcome is never sent back through
                    // finish here.
                    perform(getActivity(), method, paramParser.extra, object : ActivityCallback {})
                } catch (e: Exception) {
                    // This inner catch covers the bridge call and perform, while the outer one
                    // also covers the ActivityApi lookup.
                    callbackResult(toErrorResult(e))
                }
            }
        } catch (e: Exception) {
            callbackResult(toErrorResult(e))
        }
    }
}
