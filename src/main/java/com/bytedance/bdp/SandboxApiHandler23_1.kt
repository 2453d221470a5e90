/*
 * Maps background audio actions onto the shared BgAudioManagerClient singleton. Event codes choose
 * a player call, a state string is handed to setBgAudioState, and status queries return the
 * current player id. Every outcome reaches the caller through the callback, not as a return value.
 */
package com.bytedance.bdp

import com.tt.miniapp.audio.background.BgAudioManagerClient

/**
 * The background audio service of a mini app: operateBgAudio (invokeEvent), setBgAudioState
 * (requestPermission with the params) and getBackgroundAudioContext (observeStatus, giving the
 * player id), all through [BgAudioManagerClient].
 */
class SandboxApiHandler23_1(context: ApiContext) : AbstractCallbackApi2(context) {

    /** Event codes: play 1, pause 2, stop 3, seek 4 (args[0] the position in seconds). */
    override fun invokeEvent(code: Int, callback: ActionCallback, vararg args: Any) {
        val client = BgAudioManagerClient.getInst()
        // Each client call returns whether it took effect, and false becomes failure code 2.
        val done = when (code) {
            1 -> client.play()
            2 -> client.pause()
            3 -> client.stop()
            // A missing or non-numeric first argument seeks to 0. A fractional position such as
            // 12.7 is truncated to 12.
            4 -> client.seek((args.firstOrNull() as? Number)?.toInt() ?: 0)
            else -> {
                // Returns early so an unknown code never reaches the code 2 check below.
                callback.onFailed(1, "Unknown command")
                return
            }
        }
        if (done) callback.onSuccess() else callback.onFailed(2, "background audio is not set")
    }

    override fun requestPermission(permission: String, callback: ActionCallback) {
        if (BgAudioManagerClient.getInst().setBgAudioState(permission)) {
            callback.onSuccess()
        } else {
            callback.onFailed(2, "src is invalid")
        }
    }

    /**
     * Answers at once with whatever id the client currently holds.
     */
    override fun observeStatus(callback: ValueResultCallback<Int>) {
        callback.onValue(BgAudioManagerClient.getInst().getPlayerId())
    }
}
