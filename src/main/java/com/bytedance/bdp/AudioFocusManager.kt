/*
 * Keeps one process-wide queue of AudioRequest objects and arbitrates Android audio focus for them
 * through one shared AudioManager and one shared listener. requestAudioFocus queues the request
 * and, for SELF_ONLY scope, pushes a matching loss state to the queued requests. It then asks the
 * system for focus, unless a gain state is already recorded. The system listener writes
 * currentFocusState and broadcasts it to every queued request's controller. abandonAudioFocus
 * dequeues a request, sets GAIN on the rest for SELF_ONLY scope, and releases system focus once
 * the queue is empty; callers reach the single instance only through get().
 */
package com.bytedance.bdp

import android.content.Context
import android.media.AudioManager
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.AudioUsage
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.FocusRequestResult
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.FocusScope
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRequest.FocusState
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.LazyThreadSafetyMode

class AudioFocusManager private constructor() {

  companion object {
    /**
     * The instance is built on the first get() call; SYNCHRONIZED mode makes concurrent first
     * callers share that one instance.
     */
    private val lazyInstance: Lazy<AudioFocusManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      AudioFocusManager()
    }
    @JvmStatic
    fun get(): AudioFocusManager {
      return lazyInstance.value
    }
  }


  /**
   * 全局音频焦点请求队列。
   * */
  private val requestQueue =
      ConcurrentLinkedDeque<AudioRequest>()


  /**
   * Resolved from the first context passed in; it stays null if the system service is not an
   * AudioManager, and then requests fail.
   */
  private var audioManager: AudioManager? = null
  /**
   * One listener is created and reused for every request, so the system sees a single focus owner
   * for the whole queue.
   */
  private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
  /**
   * Written only by the listener callback and by the reset in abandonAudioFocus; requestAudioFocus
   * never sets it from its own granted result.
   */
  private var currentFocusState = AudioRequest.FocusState.FOCUS_NONE


  fun requestAudioFocus(
    context: AbstractProvider,
    request: AudioRequest
  ): AudioRequest.FocusRequestResult {

    // The queue is scanned before the new request is added, so a first-time requester is skipped,
    // but a request already queued from an earlier call also receives the loss state.
    if (request.getScope() == FocusScope.SELF_ONLY) {
      // 独占模式下，队列中的其他请求按当前请求的焦点类型失去焦点。
      for (need in requestQueue) {
        need.getController().setState(
            when (request.getFocusState()) {
              FocusState.GAIN -> FocusState.LOSS
              FocusState.GAIN_TRANSIENT -> FocusState.LOSS_TRANSIENT
              FocusState.GAIN_TRANSIENT_MAY_DUCK -> FocusState.FOCUS_LOSS_TRANSIENT_CAN_DUCK
              FocusState.GAIN_TRANSIENT_EXCLUSIVE -> FocusState.LOSS_TRANSIENT
              else -> FocusState.FOCUS_NONE
            }
        )
      }
    }
    // The contains check keeps a repeated request from appearing twice, so one abandon call takes
    // it out of the queue.
    if (!requestQueue.contains(request)) {
      requestQueue.offer(request)
    }
    // 已经持有焦点时，直接返回已获取到焦点。
    when (currentFocusState) {
      // Any recorded gain state returns GRANTED without contacting the system; the request is
      // already queued, so later listener callbacks still reach its controller.
      FocusState.GAIN,
      FocusState.GAIN_TRANSIENT,
      FocusState.GAIN_TRANSIENT_MAY_DUCK,
      FocusState.GAIN_TRANSIENT_EXCLUSIVE -> {
        return FocusRequestResult.FOCUS_REQUEST_GRANTED
      }
      else -> {
      }
    }

    ensureAudioManager(context)

    // Without an AudioManager, the request stays queued but FAILED is returned.
    if (audioManager == null) return FocusRequestResult.FOCUS_REQUEST_FAILED

    if (focusListener == null) {
      focusListener = object : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {
          // Locks the queue object, the same monitor abandonAudioFocus holds when it resets the
          // state.
          synchronized(requestQueue) {
            currentFocusState = when (focusChange) {
              AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> FocusState.FOCUS_LOSS_TRANSIENT_CAN_DUCK
              AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> FocusState.LOSS_TRANSIENT
              AudioManager.AUDIOFOCUS_LOSS -> FocusState.LOSS
              AudioManager.AUDIOFOCUS_GAIN -> FocusState.GAIN
              AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> FocusState.GAIN_TRANSIENT
              AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> FocusState.GAIN_TRANSIENT_MAY_DUCK
              AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> FocusState.GAIN_TRANSIENT_EXCLUSIVE
              else -> FocusState.FOCUS_NONE
            }
            // Every queued request receives the same mapped state whatever its scope or focus
            // type; for example, AUDIOFOCUS_LOSS_TRANSIENT sets LOSS_TRANSIENT on all controllers.
            for (request in requestQueue) {
              request.getController().setState(currentFocusState)
            }
          }
        }
      }
    }

    // 当前请求申请音频焦点。
    var ret = audioManager!!.requestAudioFocus(
        focusListener,
        if (request.getUsage() == AudioUsage.USAGE_MEDIA) AudioManager.STREAM_MUSIC else AudioManager.STREAM_ALARM,
        when (request.getFocusState()) {
          AudioRequest.FocusState.GAIN -> AudioManager.AUDIOFOCUS_GAIN
          AudioRequest.FocusState.GAIN_TRANSIENT_MAY_DUCK -> AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
          AudioRequest.FocusState.GAIN_TRANSIENT_EXCLUSIVE -> AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
          else -> {
            // The stream above is STREAM_MUSIC only for USAGE_MEDIA and STREAM_ALARM otherwise;
            // GAIN_TRANSIENT and any other focus state fall through to AUDIOFOCUS_GAIN_TRANSIENT.
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
          }
        }
    )

    // The platform's int code is mapped to FocusRequestResult, and unknown codes count as FAILED.
    return when (ret) {
      AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> FocusRequestResult.FOCUS_REQUEST_GRANTED
      AudioManager.AUDIOFOCUS_REQUEST_FAILED -> FocusRequestResult.FOCUS_REQUEST_FAILED
      AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> FocusRequestResult.FOCUS_REQUEST_DELAYED
      else -> {
        FocusRequestResult.FOCUS_REQUEST_FAILED
      }
    }
  }

  /**
   * Only the first successful lookup stores the manager; contexts passed in later are ignored.
   */
  private fun ensureAudioManager(context: AbstractProvider) {
    if (audioManager != null) return
    val systemService = context.appContext.getSystemService(Context.AUDIO_SERVICE)
    if (systemService is AudioManager) {
      audioManager = systemService
    }
  }

  /**
   * Removing a request that is not queued changes nothing, but the empty-queue branch below still
   * runs.
   */
  fun abandonAudioFocus(context: AbstractProvider, request: AudioRequest) {
    requestQueue.remove(request)
    // For SELF_ONLY scope, the remaining requests are set to GAIN directly, whatever the system
    // last reported.
    if (request.getScope() == FocusScope.SELF_ONLY) {
      for (req in requestQueue) {
        req.getController().setState(AudioRequest.FocusState.GAIN)
      }
    }

    // Focus is released only when no request remains, because all requests share one listener. The
    // state returns to FOCUS_NONE, so the next request asks the system again instead of
    // short-circuiting.
    if (requestQueue.size == 0) {
      ensureAudioManager(context)
      audioManager?.abandonAudioFocus(focusListener)
      synchronized(requestQueue) {
        currentFocusState = AudioRequest.FocusState.FOCUS_NONE
      }
    }
  }
}
