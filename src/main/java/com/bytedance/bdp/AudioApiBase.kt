/*
 * Declares the audio operations a context-bound handler must supply: playing a URL, stopping, and
 * setting playback state, each reporting through a ResultListener.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

abstract class AudioApiBase(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
  abstract fun stop(listener: ResultListener)
  abstract fun play(url: String, listener: ResultListener)
  abstract fun setAudioState(
    autoplay: Boolean,
    AudioId: String,
    currentTime: String,
    duration: Int,
    PlayState: Boolean,
    listener: ResultListener
  )

}
