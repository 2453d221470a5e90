/*
 * Starts or stops the accelerometer through the CompassSensorService's controller, depending on
 * the invoked API name. A start sets the sampling interval from the parsed interval parameter and
 * registers a listener that forwards each reading as an onAccelerometerChange event. It then
 * reports either success or a sensor-disabled failure. Any other API name stops the controller and
 * reports success.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class StartAccelerometerApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
        IntervalRequestBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun execute(paramParser: IntervalRequestBase.IntervalParams, apiInvokeInfo: ApiInvokeInfo) {
        //取sensor service
        val accelerometerController = runtime.getService(CompassSensorService::class.java).accelerometerController

        if (TextUtils.equals(apiName, "startAccelerometer")) {
            //设置间隔
            val sensorDelay: Int
            // Any interval other than "game" or "ui", including an absent one, falls back to 200.
            sensorDelay = when (paramParser.interval) {
                "game" -> 20 //DELAY_GAME = 20ms
                "ui" -> 60    //DELAY_UI = 60ms
                else -> 200 //DELAY_NORMAL = 200ms
            }
            accelerometerController.setInterval(sensorDelay)

            val registerListener: Boolean = accelerometerController.start(
                    object : AccelerometerController.OnChangeListener {
                        override fun onChange(
                                x: Float,
                                y: Float,
                                z: Float
                        ) {
                            // This fires once per sensor change for as long as the controller
                            // runs, separately from the single callback below.
                            apiInvokeInfo.apiRuntime.dispatchApiEvent(ApiInvokeInfo.ApiInvokeInfoHelper.eventBuilder.create(this@StartAccelerometerApi.sandboxAppApiRuntime, "onAccelerometerChange", AccelerometerChangeBuilder.create().x(x).y(y).z(z).build()).build())
                        }
                    })
            if (registerListener) {
                callbackOk()
            } else {
                // When start returns false, the call fails with error code 21100.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.createFail(apiName, String.format("sensor disable"), 21100).build())
            }
        } else {
            accelerometerController.stop()
            callbackOk()
        }
    }
}
