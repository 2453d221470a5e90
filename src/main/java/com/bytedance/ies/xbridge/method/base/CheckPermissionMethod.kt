/*
 * Adapts the bridge call "x.checkPermission" into a typed permission check. handle parses the raw
 * params into CheckPermissionParams and hands them to the subclass's execute together with a
 * PermissionCallback. That callback turns the typed outcome back into a map for the bridge
 * callback. Subclasses only implement execute, while parsing and result conversion stay here.
 */
package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.method.model.CheckPermissionParams
import com.bytedance.ies.xbridge.method.model.CheckPermissionResult

/**
 * check permission
 */
abstract class CheckPermissionMethod : BaseXBridgeMethod() {

    override val name = "x.checkPermission"

    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

    abstract fun execute(
        params: CheckPermissionParams,
        callback: PermissionCallback,
        type: XBridgePlatformType
    )

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // If fromParams returns null, the call ends here with code -3 and execute never runs.
        val model = CheckPermissionParams.fromParams(params)
        if (model == null) {
            onFailure(callback, -3)
            return
        }

        execute(model, object : PermissionCallback {
            override fun onSuccess(result: CheckPermissionResult, msg: String) {
                val resultMap = CheckPermissionResult.toMap(result)
                // toMap may return null. That case is reported as failure code -5 instead of a
                // success without data.
                if (resultMap == null) {
                    onFailure(callback, -5)
                } else {
                    onSuccess(callback, resultMap, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }
        }, type)
    }

    override fun provideParamModel(): Class<CheckPermissionParams>? {
        return CheckPermissionParams::class.java
    }

    override fun provideResultModel(): Class<CheckPermissionResult>? {
        return CheckPermissionResult::class.java
    }

    interface PermissionCallback {
        /**
         * msg defaults to empty, so an implementation can report success with only the result.
         */
        fun onSuccess(result: CheckPermissionResult, msg: String = "")

        fun onFailure(code: Int, msg: String)
    }
}
