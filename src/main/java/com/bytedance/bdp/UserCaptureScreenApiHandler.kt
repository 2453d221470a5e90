/*
 * Handles onUserCaptureScreen and its counterpart using an observer created from the runtime's
 * CompassSensorService. The onUserCaptureScreen call registers a callback that sends a
 * userCaptureScreenObserved event through the invoke info's callback while the app is in the
 * foreground. Any other API name unregisters the observer. Both paths end with callbackSuccess.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.AppbrandApplicationImpl

class UserCaptureScreenApiHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {
    val handlerName: String = "UserCaptureScreenApiHandler"

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val observer = getRuntime()[CompassSensorService::class.java].create()
        if (TextUtils.equals(getApiName(), "onUserCaptureScreen")) {
            observer.register(SensorObserver.Callback { sensorType, eventTime ->
                apiInvokeInfo.retain()
                val isBackground = AppbrandApplicationImpl.getInst().getForegroundManager().isBackground()
                // Events that arrive while the app is in the background are dropped after logging,
                // not queued.
                if(isBackground){
                    BdpLog.d(handlerName, "onUserCaptureScreen: isBackground = $isBackground")
                    return@Callback
                }
                apiInvokeInfo.apply {
                    callback.send(ApiInvokeInfo.ApiInvokeInfoHelper.builder(
                        getRuntime(),
                        "userCaptureScreenObserved",
                        AccelerometerChangeEvent.EMPTY)
                        .build())
                }
            })
        } else {
            // unRegister
            observer.unregister()
        }
        // Success is reported right after registering or unregistering, before any capture event
        // arrives.
        callbackSuccess()
    }
}
