/*
 * Pauses a game audio whenever audio focus is lost in any form, and resumes the owner's current
 * audio when focus returns, but only if the owner has marked it as paused by focus loss.
 */
package com.bytedance.bdp;

import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  @Override
  public void onAudioFocusChange(int focusChange) {
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_LOSS:
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        if (state.player != null) {
          owner.pause(state.audioId, null);
        }
        break;
      case AudioManager.AUDIOFOCUS_GAIN:
        if (owner.pausedByFocusLoss) {
          owner.resume(owner.currentAudioId, null);
          // Cleared after resuming, so a later repeated gain does not resume the audio again.
          owner.pausedByFocusLoss = false;
        }
        break;
      default:
        break;
    }
  }

  final GameAudioManager owner;
  final GameAudioManager.AudioState state;

  AudioFocusListener(GameAudioManager c, GameAudioManager.AudioState s) {
    owner = c;
    state = s;
  }
}
