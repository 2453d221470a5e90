// Stand-in for the second ad SDK flavour's TTRdVideoObject: a loaded reward video. Showing it plays
// no video; it runs the interaction a full watch gives, each callback posted on the main looper:
// onShow, onVideoComplete, onRdVerify, onClose. No caller gives the slot a reward name or amount,
// so they are "" and 0.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class TTRdVideoObject {
    private RdVrInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;

    TTRdVideoObject() {
    }

    public interface RdVrInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onClose();

        void onVideoComplete();

        void onVideoError();

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRdVrInteractionListener(RdVrInteractionListener listener) {
        interactionListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * The activity argument is never used and the stored download listener is never called. The
     * real SDK opens its full-screen player from this activity.
     */
    public void showRdVideoVr(Activity activity) {
        RdVrInteractionListener l = interactionListener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onShow);
        main.post(l::onVideoComplete);
        main.post(() -> l.onRdVerify(true, 0, "", 0, ""));
        main.post(l::onClose);
    }
}
