/*
 * Handles the clear-storage API call by asking the app's data service to clear storage and turning
 * the outcome into an API result.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import org.json.JSONException

class ClearStorageApi(
        runtime: SandboxAppApiRuntime,
        info: ApiInfoEntity
) : BaseUiApi(runtime, info) {

    @Throws(JSONException::class)
    override fun invoke(invokeInfo: ApiInvokeInfo): ApiResult {
        // If the service does not report success, the call fails with the message "clear storage
        // fail" and code 21101; otherwise the plain OK result is returned.
        val allowed = getAppContext().getService(AbstractDataApi2::class.java).clearStorage(false).isSuccess()
        if (!allowed) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.createFail(getApiName(), "clear storage fail", 21101).build()
        }
        return buildOkResult()
    }
}
