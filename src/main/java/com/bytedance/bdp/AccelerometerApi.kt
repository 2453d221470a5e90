/*
 * Turns accelerometer listening on or off for a mini-app request and sends readings back as
 * "onAccelerometerChange" events. When enabled, the interval name is mapped to a numeric period
 * and set on the controller. A listener is then registered that forwards each x, y, z sample
 * through the invoking runtime, and the start result decides between ok and a fail result. When
 * disabled, the controller stops listening and the request reports ok.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class AccelerometerApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : IntervalRequestHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleRequest(paramParser: IntervalRequestHandler.IntervalParams, apiInvokeInfo: ApiInvokeInfo) {
        val sensorService = getContext().getService(CompassSensorService::class.java)
        val gController = sensorService.getAccelerometerController()
        if (paramParser.enable) {
            // Any value other than "game" or "ui", including an unknown name, falls back to 200;
            // for example, "ui" gives 60.
            val interval: Int = when (paramParser.interval) {
                "game" -> 20
                "ui" -> 60
                else -> 200
            }
            gController.setInterval(interval)
            val success = gController.startListening(object : AccelerometerController.Listener {
                override fun onChange(x: Float, y: Float, z: Float) {
                    // Each sample creates a new "onAccelerometerChange" invoke on the sandbox
                    // runtime that carries the three axis values.
                    apiInvokeInfo.getApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(this@AccelerometerApi.getSandboxAppApiRuntime(), "onAccelerometerChange", AccelerometerChangeBuilder.create().x(x).y(y).z(z).build()).build())
                }
            })
            if (success) {
                callbackOk()
            } else {
                // A false return from startListening is reported as "sensor disable" with code
                // 21100 as a built fail result, not through callbackFailure.
                callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("sensor disable"), 21100).build())
            }
        } else {
            // stopListening and callbackOk run unconditionally, so a disable request always
            // answers ok.
            gController.stopListening()
            callbackOk()
        }
    }
}
