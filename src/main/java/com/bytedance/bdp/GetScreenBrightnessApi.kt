/*
 * Answers the screen-brightness call by reading the runtime's NetworkStateEvent current value,
 * turning it into a float and returning it in an ok result. When that value is null, the call
 * returns a fail result with a fixed message.
 */
package com.bytedance.bdp

import android.provider.Settings
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetScreenBrightnessApi(runtime: SandboxAppApiRuntime, apiName: ApiInfoEntity) : AbstractViewService(runtime, apiName) {
    @Throws(Settings.SettingNotFoundException::class)
    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        var APIResult: ApiResult? = null

        val current = runtime.get(NetworkStateEvent::class.java).currentValue
        if (current != null) {
            val brightness = current.toFloat()
            val value = AbstractViewService.ValueBuilder.create().setValue(brightness).build()
            APIResult = makeOkResult(value)
        }

        // APIResult is still null only when no current value was found, so this is the only
        // failure path.
        if (APIResult == null) {
            APIResult = buildFailResult("Failed to get screen brightness.")
        }

        return APIResult
    }
}
