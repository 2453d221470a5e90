/*
 * Answers the API call by asking the context's DeviceInfoBase service for build info of the
 * application context, wrapping it in a SandboxJsonObject and returning it as an ok result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult
import org.json.JSONException

class AuthorizedApiHandler(sandboxAppApiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) :
    BaseApiHandler2(
        sandboxAppApiRuntime,
        apiInfoEntity
    ) {

    @Throws(JSONException::class)
    override fun invokeApi(apiInvokeInfo: ApiRequestEntity): ApiResult {
        // A JSONException while building this object is not caught here; it goes to the caller, as
        // declared above.
        val sapi =
            SandboxJsonObject(apiContext.get(DeviceInfoBase::class.java).buildInfo(apiContext.applicationContext))
        return makeOkResult(sapi)
    }

}
