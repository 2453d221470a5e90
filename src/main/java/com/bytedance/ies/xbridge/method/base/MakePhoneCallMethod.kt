/*
 * Exposes "x.makePhoneCall" on the bridge with PROTECT access. handle parses the raw params into
 * MakePhoneCallParams and passes them, with a PhoneCallCallback, to the subclass's execute. The
 * callback passes failures straight through and turns an EmptyResult success into a map for the
 * bridge callback.
 */
package com.bytedance.ies.xbridge.method.base

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.base.BaseXBridgeMethod
import com.bytedance.ies.xbridge.method.model.MakePhoneCallParams
import com.bytedance.ies.xbridge.model.EmptyResult

/**
 * make phone call
 */
abstract class MakePhoneCallMethod : BaseXBridgeMethod() {

    override val name = "x.makePhoneCall"

    override val access: XBridgeMethod.Access = XBridgeMethod.Access.PROTECT

    abstract fun execute(
        params: MakePhoneCallParams,
        callback: PhoneCallCallback,
        type: XBridgePlatformType
    )

    override fun handle(
        params: XBridgeParams,
        callback: XBridgeMethod.Callback,
        type: XBridgePlatformType
    ) {
        // A null model stops the call with code -3 before execute runs, so execute only receives
        // parsed params.
        val model = MakePhoneCallParams.fromParams(params)
        if (model == null) {
            onFailure(callback, -3)
            return
        }

        execute(model, object : PhoneCallCallback {
            override fun onFailure(code: Int, msg: String) {
                onFailure(callback, code, msg)
            }

            override fun onSuccess(result: EmptyResult, msg: String) {
                onSuccess(callback, EmptyResult.toMap(result), msg)
            }
        }, type)
    }

    override fun provideParamModel(): Class<MakePhoneCallParams>? {
        return MakePhoneCallParams::class.java
    }

    override fun provideResultModel(): Class<EmptyResult>? {
        return EmptyResult::class.java
    }

    interface PhoneCallCallback {
        fun onFailure(code: Int, msg: String)

        /**
         * msg defaults to empty, so implementations can report success with only the result.
         */
        fun onSuccess(result: EmptyResult, msg: String = "")
    }

}
