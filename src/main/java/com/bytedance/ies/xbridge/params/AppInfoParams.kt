/*
 * Parameter model for x.getAppInfo; create ignores the incoming bridge params and returns an empty
 * instance.
 */
package com.bytedance.ies.xbridge.params

import com.bytedance.ies.xbridge.XBridgeParams

class AppInfoParams : ParamsBase() {
    companion object AppInfoParamsFactory {
        @JvmStatic
        fun create(params: XBridgeParams): AppInfoParams {
            return AppInfoParams()
        }
    }
}
