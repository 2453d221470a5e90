/*
 * Defines the bridge method "x.getAppInfo" at PROTECT access and leaves subclasses to fill in an
 * AppInfoResult. handle builds AppInfoParams from the raw bridge params, wraps the bridge callback
 * in a Callback2 adapter, and passes both to invokeWithParams. The adapter turns the result into a
 * map before it reports success, so subclasses never deal with the map format.
 */
package com.bytedance.ies.xbridge.appinfo.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.appinfo.result.AppInfoResult
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.params.AppInfoParams

abstract class BaseAppInfoMethod : BaseXBridgeMethod() {
    override val name: String = "x.getAppInfo"
    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PROTECT

    abstract fun invokeWithParams(params: AppInfoParams, callback: Callback2, type: XBridgePlatformType)

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        val callback2 = object : Callback2 {
            override fun onSuccess(result: AppInfoResult, msg: String) {
                val resultMap = AppInfoResult.toMap(result)
                // toMap returns null when any of the five fields is unset, so a partly filled
                // result is reported as a failure with code -5 instead of a partial success.
                if (null == resultMap) {
                    onFailure(callback, -5)
                } else {
                    onSuccess(callback, resultMap, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }
        invokeWithParams(AppInfoParams.create(params), callback2, type)
    }

    override fun provideParamModel(): Class<AppInfoParams> {
        return AppInfoParams::class.java
    }

    override fun provideResultModel(): Class<AppInfoResult> {
        return AppInfoResult::class.java
    }

    interface Callback2 {
        fun onSuccess(result: AppInfoResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }
}
