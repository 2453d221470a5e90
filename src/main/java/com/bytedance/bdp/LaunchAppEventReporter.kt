/*
 * Sends two analytics events through EventBuilder, one for each step.
 */
package com.bytedance.bdp

/**
 * Events of launching an external app: the user's answer to the confirm dialog, and the outcome.
 */
object LaunchAppEventReporter {
    fun reportDialogResult(result: String) {
        EventBuilder("mp_launch_app_dialog_result").put("result", result).send()
    }

    fun reportLaunchResult(result: String, errMsg: String?) {
        // A null errMsg is sent as an empty string, so error_msg is always present.
        EventBuilder("mp_launch_app_result").put("result", result).put("error_msg", errMsg ?: "").send()
    }
}
