/*
 * Reads the phone number a page sends to x.makePhoneCall. HostMakePhoneCallMethod appends it to
 * "tel:" unchanged.
 */
package com.bytedance.ies.xbridge.method.model

import com.bytedance.ies.xbridge.XBridgeParams
import com.bytedance.ies.xbridge.optString
import com.bytedance.ies.xbridge.params.ParamsBase

/**
 * x.makePhoneCall params: the number to dial.
 */
class MakePhoneCallParams : ParamsBase() {
    /**
     * lateinit: it is assigned only in fromParams, and reading it before assignment throws.
     */
    lateinit var phoneNumber: String

    companion object {
        /**
         * Null without a number.
         */
        @JvmStatic
        fun fromParams(params: XBridgeParams): MakePhoneCallParams? {
            val phoneNumber = params.optString("phoneNumber")
            // An empty number yields null, so a returned instance always has one.
            if (phoneNumber.isEmpty()) {
                return null
            }
            return MakePhoneCallParams().also { it.phoneNumber = phoneNumber }
        }
    }
}
