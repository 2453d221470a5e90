/*
 * Handles the compass APIs for a sandboxed app. When the API name is startCompass, it starts the
 * compass sensor controller and reports success or error 21100. Any other name stops the
 * controller and reports success. While the sensor runs, each direction reading is pushed back to
 * the app as a new onCompassChange invocation.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class CompassApiHandler(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AsyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val sensorService = getContext()
            .getService(CompassSensorService::class.java)
            .getSensorController()

        // Only the exact name startCompass starts the sensor, and every other name routed here
        // goes to the stop branch.
        if (TextUtils.equals(getApiName(), "startCompass")) {
            val success = sensorService.start(object : AccelerometerController.CompassListener {
                override fun onDirectionChanged(direction: Float) {
                    // Runs for each reading after start succeeds and builds an onCompassChange
                    // call that carries the direction.
                    apiInvokeInfo.getApiRuntime().handleApiInvoke(
                        ApiInvokeInfo.ApiInvokeInfoHelper.create(
                            getApiRuntime(),
                            "onCompassChange",
                            DirectionOptions.create().setDirection(direction).build()
                        ).build()
                    )
                }
            })
            if (success) {
                callbackOk()
            } else {
                val apiName = getApiName()
                val errMsg = String.format("sensor disable")
                // A false return from start means the app gets code 21100 instead of success.
                callbackResult(
                    ApiResult.ApiResultBuilder.ApiResultFactory
                        .create(apiName, errMsg, 21100)
                        .build()
                )
            }
        } else {
            sensorService.stop()
            callbackOk()
        }
    }
}
