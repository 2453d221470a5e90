/*
 * Routes hardware volume key presses to the current stream on the volume controller, and switches
 * the activity's volume control stream while the app is in the foreground. setVolumeData must be
 * given a VolumeController before key presses or mute changes take effect; until then those calls
 * do nothing.
 */
package com.tt.miniapp.game.volume;

import android.app.Activity;

import com.he.Helium;
import com.tt.miniapphost.AppBrandLogger;

public class VolumeManager {
    private VolumeData volumeData;
    private int savedVolumeControlStream;
    /**
     * Defaults to 3841, the stream that adjustVolume sends to adjustMusicVolumeByKey.
     */
    private int currentStreamType = 3841;

    /**
     * Returns true only when the key was routed: z picks a step of +1 or -1, 3841 adjusts music
     * and 3842 adjusts call. Any other stream, or missing volume data, returns false.
     */
    public boolean adjustVolume(boolean z) {
        VolumeData volumeData = this.volumeData;
        if (volumeData == null) {
            return false;
        }
        int i = this.currentStreamType;
        byte step = (byte) (z ? 1 : -1);
        if (i != 3841) {
            if (i != 3842) {
                return false;
            }
            ((VolumeController) volumeData).adjustVolumeByKey(step);
            return true;
        }
        ((VolumeController) volumeData).adjustMusicVolumeByKey(step);
        return true;
    }

    public void onGameReady() {
        VolumeData volumeData = this.volumeData;
        if (volumeData == null) {
            return;
        }
        VolumeController controller = (VolumeController) volumeData;
        AppBrandLogger.info("_Volume_Ctrl.G", "onAppReady isRTCLoaded:", Boolean.valueOf(Helium.isRTCLoaded()));
    }

    public int getCurrentStreamType() {
        return this.currentStreamType;
    }

    public void setCurrentStreamType(int streamType) {
        this.currentStreamType = streamType;
    }

    public void onAppPause(Activity activity) {
        if (activity != null) {
            activity.setVolumeControlStream(this.savedVolumeControlStream);
            AppBrandLogger.info("_Volume_Mgr", "onAppPause setVCS：", Integer.valueOf(this.savedVolumeControlStream));
        }
    }

    public void setVolumeData(VolumeData volumeData) {
        this.volumeData = volumeData;
    }

    /**
     * Saves the activity's current stream before forcing stream 3, so that onAppPause can restore
     * it; a pause before any resume applies the field's default of 0.
     */
    public void onAppResume(Activity activity) {
        if (activity != null) {
            this.savedVolumeControlStream = activity.getVolumeControlStream();
            activity.setVolumeControlStream(3);
            AppBrandLogger.info("_Volume_Mgr", "onAppResume setVCS：", 3);
        }
    }

    public void setMuted(boolean z) {
        VolumeData volumeData = this.volumeData;
        if (volumeData != null) {
            ((VolumeController) volumeData).syncSystemVolumes(z);
        }
    }
}
