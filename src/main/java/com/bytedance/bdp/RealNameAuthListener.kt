/*
 * Answers only once: the first onResult calls onVerified or onAuthFail depending on callbackId,
 * and every later result is dropped.
 */
package com.bytedance.bdp

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Waits for the real-name verification the API started and answers the API once: code 0 is
 * verified, any other code (the user left the guide, no user id, no game) a failure.
 */
class RealNameAuthListener(private val api: RealNameAuthApi) : ResultCallback7 {
    private val answered = AtomicBoolean(false)

    override fun onResult(callbackId: Int, callbackResult: JSONObject?) {
        // compareAndSet lets exactly one caller through, even when results arrive on several
        // threads at once.
        if (!answered.compareAndSet(false, true)) {
            return
        }
        if (callbackId == 0) {
            api.onVerified()
        } else {
            api.onAuthFail()
        }
    }
}
