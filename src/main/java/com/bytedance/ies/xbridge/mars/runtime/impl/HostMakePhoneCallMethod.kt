/*
 * Builds an ACTION_DIAL intent from the params' number and starts it with the Context the registry
 * provides, then answers with an empty result.
 */
package com.bytedance.ies.xbridge.mars.runtime.impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.method.base.MakePhoneCallMethod
import com.bytedance.ies.xbridge.method.model.MakePhoneCallParams
import com.bytedance.ies.xbridge.model.EmptyResult
import com.bytedance.ies.xbridge.utils.ContextUtils

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
class HostMakePhoneCallMethod : MakePhoneCallMethod() {

    override fun execute(params: MakePhoneCallParams, callback: PhoneCallCallback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
        // Without a Context no activity can be started, so the call fails with code 0.
        if (context == null) {
            callback.onFailure(0, "context is null")
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + params.phoneNumber))
        // Outside an activity the dialer needs a task of its own.
        if (ContextUtils.toActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // If no activity handles the intent, startActivity throws. The error is reported with code
        // 0 and the success answer is skipped.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            callback.onFailure(0, e.message ?: "no dialer")
            return
        }
        callback.onSuccess(EmptyResult())
    }
}
