/*
 * Reports which audio stream the front activity's volume keys control, through the Callback's
 * success or failure.
 */
package com.bytedance.bdp

import android.media.AudioManager
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext

/**
 * Volume service of a running app: which audio stream the volume keys control on its page.
 */
open class VolumeManager(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {
    /**
     * Answers the stream, or fails with 2 when the page set none (the system picks) and with 3
     * when no page is in front.
     */
    open fun getVolumeControlStream(callback: Callback) {
        val activity = getContext().getCurrentActivity()
        if (activity == null) {
            callback.onFailed(3, "activity is null")
            return
        }
        // An activity that called setVolumeControlStream(AudioManager.STREAM_MUSIC) answers 3
        // through onSuccess. That 3 is a stream, not the failure code 3. An activity that never
        // set a stream returns USE_DEFAULT_STREAM_TYPE and fails with 2.
        val stream = activity.volumeControlStream
        if (stream == AudioManager.USE_DEFAULT_STREAM_TYPE) {
            callback.onFailed(2, "no stream type")
        } else {
            callback.onSuccess(stream)
        }
    }

    interface Callback {
        fun onSuccess(arg: Any?)

        fun onFailed(failCode: Int, extraMessage: String)

        fun onError(error: Throwable)
    }
}
