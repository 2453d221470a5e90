/*
 * Fills the caller's bundle with a failure result and sends it to the listener as the named event
 * when invoked.
 */
package com.tt.miniapp.view.split

import android.os.Bundle
import com.bytedance.bdp.ResultListener2
import org.json.JSONObject

class FailResultNotifier(
    private val resultBundle: Bundle,
    private val appInstance: ResultListener2,
    private val eventName: String,
) : () -> Unit {
    override fun invoke() {
        resultBundle.putString(
            "result_data", JSONObject()
                .put("result", "failed")
                .toString()
        )
        resultBundle.putInt("fail_code", -1)
        // The bundle is changed in place, so any keys it already held are sent along too.
        appInstance.onEvent(eventName, resultBundle)
    }
}
