/*
 * Sync API that vibrates the device for a short or a long duration. It first checks availability
 * through the networkInfo of the NetworkStateEvent provider.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultFactory

/**
 * 触发手机震动
 */
class VibrateHandler(
    sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity
) : SyncApiBase(
    sandboxAppApiRuntime, apiInfoEntity
) {
    private val shortDuration: Long = 30
    private val longDuration: Long = 400

    override fun invoke(invokeInfo: ApiInvokeInfo) {
        val networkInfo = sandboxAppApiRuntime.getProvider(NetworkStateEvent::class.java).networkInfo
        // When networkInfo is unavailable, the call fails with 21100 and returns without vibrating
        // or calling onSuccess.
        if (!networkInfo.isAvailable) {
            callback(ApiResultFactory.create(apiName, String.format("vibrator disable"), 21100).build())
            return
        }
        // Only the API name vibrateLong picks 400, and every other name picks 30.
        networkInfo.vibrate(if (TextUtils.equals(apiName, "vibrateLong")) longDuration else shortDuration)
        onSuccess()
    }
}
