/*
 * Supplies a phone number service backed by host methods. Every request goes through call, which
 * needs a current activity and hands the raw host result to a lambda. That lambda turns the code
 * and data into an EnumErrorResult or ApiResult2 for the handler. Field values are read leniently,
 * so a missing field becomes "" or 0 instead of an error.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult
import org.json.JSONObject

/**
 * Gives the phone number service, which asks the host by its methods getLocalPhoneNumber,
 * getPhoneNumberToken and decryptPhoneNumber (code 0 success; for decryptPhoneNumber, codes 1–3
 * the [DecryptedPhoneNumber] failures in order).
 */
class SandboxApiHandler38(context: BaseContext) : ResultProviderApi(context) {

    /**
     * Each call returns a new service, and every instance reads the current activity again when it
     * makes a request.
     */
    override fun createResult(): PhoneNumberService = HostPhoneNumberService()

    private inner class HostPhoneNumberService : PhoneNumberService {
        private fun call(method: String, args: JSONObject, answer: (BdpHostMethodResult?) -> Unit) {
            // With no activity, the answer is null at once and no host method runs. Each caller
            // turns that null into an internal error.
            val activity = context.currentActivity
            if (activity == null) {
                answer(null)
                return
            }
            BdpHostMethodManager.getInstance().invokeHostMethod(activity, method, args) { answer(it) }
        }

        override fun decryptPhoneNumber(isTest: Boolean, handler: OperateResultHandler<PhoneNumberService.EncryptedPhoneNumberInfo, DecryptedPhoneNumber>) {
            call("decryptPhoneNumber", JSONObject().put("isTest", isTest)) { r ->
                val data = r?.data
                handler.dispatch(
                    when {
                        r == null -> EnumErrorResult.internalError("activity is null")
                        // Code 0 without data is not success. It falls through, and because 0 is
                        // outside 1..n, it ends as an internal error.
                        r.code == 0 && data != null -> EnumErrorResult.success(
                            PhoneNumberService.EncryptedPhoneNumberInfo(data.optString("iv"), data.optString("encryptedData"))
                        )
                        // Codes index the DecryptedPhoneNumber constants from 1: code 1 picks the
                        // first constant, and code 2 the second. A code above the number of
                        // constants, or a negative code, becomes an internal error, so the order
                        // of the constants must match the host's codes.
                        r.code in 1..DecryptedPhoneNumber.values().size -> EnumErrorResult.customError(DecryptedPhoneNumber.values()[r.code - 1])
                        else -> EnumErrorResult.internalError(r.message ?: "decryptPhoneNumber failed")
                    }
                )
            }
        }

        override fun getPhoneNumberToken(handler: OperateResultCallback<PhoneNumberService.LocalPhoneNumberToken>) {
            call("getPhoneNumberToken", JSONObject()) { r ->
                val data = r?.data
                handler.dispatchResult(
                    if (r != null && r.code == 0 && data != null) {
                        // optString and optInt give "" or 0 for missing fields, so partial data
                        // still counts as success.
                        ApiResult2.success(PhoneNumberService.LocalPhoneNumberToken(data.optString("verifyToken"), data.optString("from"), data.optInt("code")))
                    } else {
                        ApiResult2.internalError(r?.message ?: "getPhoneNumberToken failed")
                    }
                )
            }
        }

        override fun getLocalPhoneNumber(handler: OperateResultCallback<PhoneNumberService.LocalPhoneNumber>) {
            call("getLocalPhoneNumber", JSONObject()) { r ->
                val data = r?.data
                handler.dispatchResult(
                    if (r != null && r.code == 0 && data != null) {
                        // Missing phoneMask or code become "" or 0, and the result still counts as
                        // success.
                        ApiResult2.success(PhoneNumberService.LocalPhoneNumber(data.optString("phoneMask"), data.optInt("code")))
                    } else {
                        ApiResult2.internalError(r?.message ?: "getLocalPhoneNumber failed")
                    }
                )
            }
        }
    }
}
