/*
 * Keeps a cached level, range and step for the music and voice-call streams, changes them from
 * volume keys or progress values, writes them to AudioManager, and asks VolumeUiManager to show or
 * redraw the panel. Instances come only from create, which builds an invisible full-screen
 * container in the activity and hands it to the UI manager. Whether Helium reports RTC as loaded
 * picks the stream: key presses and system syncs reach the call stream only then. The cached
 * levels can drift from the system, so syncSystemVolumes re-reads them.
 */
package com.tt.miniapp.game.volume;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.he.Helium;
import com.tt.miniapphost.AppBrandLogger;

/**
 * @Description: 游戏音量对象控制器
 */
public class VolumeController implements VolumeData {

    private static final String TAG = "_Volume_Ctrl.G";
    private final ViewBounds callState;
    private final ViewBounds musicState;
    private final AudioManager audioManager;

    private final VolumeUiManager uiManager;

    // type: -1 min, 0 current, 1 max
    private int getSystemVolume(int type, AudioManager am, int streamType, int dftLevel) {
        // Any RuntimeException from AudioManager is logged and becomes dftLevel. Below API 28
        // there is no min-volume query, so the minimum also falls back to dftLevel.
        try {
            // noinspection SwitchIntDef
            switch (type) {
                case -1:
                    return Build.VERSION.SDK_INT >= 28
                            ? am.getStreamMinVolume(streamType)
                            : dftLevel;
                case 0:
                    return am.getStreamVolume(streamType);
                case 1:
                    return am.getStreamMaxVolume(streamType);
                default:
                    return dftLevel;
            }
        } catch (RuntimeException exp) {
            AppBrandLogger.error(TAG, "getSystemVolume type="+type+",streamType="+streamType +" exp", exp);
            return dftLevel;
        }
    }

    private VolumeController(@NonNull Activity activity, @NonNull AudioManager am) {

        audioManager = am;

        // Fallbacks when a query fails: music minimum 0 and maximum 15, and the current level
        // falls back to the minimum just read.
        int mMin = getSystemVolume(-1, am, AudioManager.STREAM_MUSIC, 0);
        int mMax = getSystemVolume(+1, am, AudioManager.STREAM_MUSIC, 15);
        int mDft = getSystemVolume(0, am, AudioManager.STREAM_MUSIC, mMin);
        // stream ids kept in ViewBounds.height: 3841 music, 3842 call
        musicState = new ViewBounds(mMin, mMax, mDft, +1, 3841);
        // The call stream's fallback minimum is 1 instead of 0.
        mMin = getSystemVolume(-1, am, AudioManager.STREAM_VOICE_CALL, 1);
        mMax = getSystemVolume(+1, am, AudioManager.STREAM_VOICE_CALL, 15);
        mDft = getSystemVolume(0, am, AudioManager.STREAM_VOICE_CALL, mMin);
        callState = new ViewBounds(mMin, mMax, mDft, +1, 3842);

        // The container fills the activity's content view and starts GONE; the UI manager fades it
        // in on the first key change.
        FrameLayout content = activity.findViewById(android.R.id.content);
        FrameLayout container = new FrameLayout(activity);
        content.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.setVisibility(View.GONE);

        uiManager = new VolumeUiManager(this, container);
    }


    @Override
    public int getCallMinVolume() {
        return callState.x;
    }


    @Override
    public int getCallVolume() {
        return callState.position;
    }

    @Override
    public int getCallMaxVolume() {
        return callState.y;
    }

    @Override
    public int getMusicMinVolume() {
        return musicState.x;
    }

    @Override
    public int getMusicVolume() {
        return musicState.position;
    }

    @Override
    public int getMusicMaxVolume() {
        return musicState.y;
    }

    public static VolumeController create(Activity context) {
        // Returns null for a null activity or when the audio service can't be obtained, so callers
        // must handle a null controller.
        if (null == context) {
            return null;
        }
        AudioManager am = null;
        try {
            am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Throwable e) {
            AppBrandLogger.error(TAG, e);
        }
        if (am == null) {
            return null;
        }
        return new VolumeController(context, am);
    }


    public void adjustVolumeByKey(byte flag) {

        // Without RTC the keys drive the music stream; with it they drive the voice-call stream.
        // Flags 0 keeps the system volume UI from showing, since this panel takes its place.
        if (!Helium.isRTCLoaded()) {
            applyVolumeKey(flag, musicState);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicState.position, 0);
            return;
        }
        applyVolumeKey(flag, callState);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callState.position, 0);
    }

    // flag: 1 up, -1 down, -128 mute, 127 restore
    private void applyVolumeKey(byte flag, ViewBounds state) {
        // Steps move by width. Example with step 1, range 0..15, at 15: up gives 16, which is
        // clamped back to 15 below. Mute saves the level and drops to the minimum; restore brings
        // back the saved level, or one step when that is 0 or less. Unknown flags return before
        // the clamp and without showing the panel.
        if (1 == flag) {
            state.position += state.width;
        } else if (-1 == flag) {
            state.position -= state.width;
        } else if (-128 == flag) {
            state.originalPosition = state.position;
            state.position = state.x;
        } else if (127 == flag) {
            state.position = state.originalPosition;
            if (state.position <= 0) {
                state.position = state.width;
            }
        } else {
            return;
        }

        clampVolume(state);
        // showVolumeUi also resets the auto-hide timer.
        uiManager.showVolumeUi(state.height, Helium.isRTCLoaded());
    }

    private void clampVolume(ViewBounds state) {
        // Applies the minimum first, then the maximum, so the result stays within x..y as long as
        // x <= y.
        state.position = Math.max(state.x, state.position);
        state.position = Math.min(state.y, state.position);
    }

    private boolean setVolumeLevel(int progress, ViewBounds state) {
        // Snaps progress to the nearest multiple of the step, with ties rounding up, then clamps
        // again because rounding up can pass the maximum. Example with step 2, range 0..15,
        // progress 5: p1 = 4 and p2 = 6 are equally distant, so the level becomes 6.
        int p = state.position;
        state.position = progress;
        clampVolume(state);
        if (state.position % state.width != 0) {
            int p1 = state.position / state.width * state.width;
            int p2 = p1 + state.width;
            state.position = Math.abs(p1 - state.position) < Math.abs(p2 - state.position) ? p1 : p2;
        }

        clampVolume(state);
        // Reaching the minimum this way also resets the saved level, so a later restore key starts
        // from the minimum, or from one step when that is 0 or less.
        if (state.position == state.x) {
            state.originalPosition = state.x;
        }


        // Redraws the panel without changing its visibility or the hide timer. The return value
        // tells the caller whether the level moved and must be written to the system.
        uiManager.keepVolumeUi(state.height, Helium.isRTCLoaded());
        return p != state.position;
    }

    private void syncSystemVolume(ViewBounds state) {
        // The stream id in height picks which system stream to read. On a read failure the cached
        // level is the default, so nothing changes.
        int vol = state.position;
        // noinspection SwitchIntDef
        switch (state.height) {
            case 3842:
                vol = getSystemVolume(0, audioManager, AudioManager.STREAM_VOICE_CALL, vol);
                break;
            case 3841:
                vol = getSystemVolume(0, audioManager, AudioManager.STREAM_MUSIC, vol);
                break;
            default:
                return;
        }
        // Only a real difference updates the cache and the panel, so repeated syncs with no
        // outside change stay quiet.
        if (vol != state.position) {
            state.position = vol;
            uiManager.refreshVolume(state.height, Helium.isRTCLoaded());
            AppBrandLogger.info(TAG, "syncSystemVolume streamType=", state.height, ",vol=",state.position);
        }
    }

    public void setCallVolume(int progress) {
        boolean changed = setVolumeLevel(progress, callState);
        if (changed) {
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callState.position, 0);
        }
    }

    @Override
    public void setMicrophoneMuted(boolean mute) {
        // Microphone muting is ignored unless RTC is loaded.
        if (!Helium.isRTCLoaded()) {
            return;
        }
        audioManager.setMicrophoneMute(mute);
    }

    public void adjustMusicVolumeByKey(byte flag) {
        // Unlike adjustVolumeByKey, this always targets music, whether or not RTC is loaded.
        applyVolumeKey(flag, musicState);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicState.position, 0);
    }

    public void setMusicVolume(int progress) {
        boolean changed = setVolumeLevel(progress, musicState);
        if (changed) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicState.position, 0);
        }
    }

    @Override
    public void syncSystemVolumes(boolean soon) {
        // A false argument does nothing. The call stream is re-read only when RTC is loaded.
        if (!soon) {
            return;
        }
        syncSystemVolume(musicState);
        if (Helium.isRTCLoaded()) {
            syncSystemVolume(callState);
        }
    }

}
