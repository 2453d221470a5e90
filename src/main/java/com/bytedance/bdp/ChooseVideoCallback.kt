/*
 * Passes video chooser results on to the owning handler. A non-empty list is handed to the UI
 * thread, and each failure code becomes a failure, cancel or unknown-error callback on the owner.
 */
package com.bytedance.bdp

class ChooseVideoCallback internal constructor(@JvmField internal val owner: ChooseVideoApiHandler) : VideoChooser.Callback<List<*>> {
    override fun onSuccess(result: List<*>) {
        val list = result
        if (!list.isEmpty()) {
            ThreadUtils.runOnUiThread(FirstItemRunnable(this, list))
        } else {
            // An empty list goes through onFailed with code 3, so it ends as callbackFailure("No
            // valid result").
            onFailed(3, "No valid result")
        }
    }

    override fun onFailed(resultCode: Int, errorMsg: String) {
        // Code 3 passes the message on, 7 cancels, and any other code is reported as an unknown
        // "chooseVideo" error.
        when (resultCode) {
            3 -> owner.callbackFailure(errorMsg)
            7 -> owner.callbackCancel()
            else -> owner.callbackUnknownError("chooseVideo")
        }
    }

}
