// Stand-in for the ad SDK's TTRewardVideoAd: a loaded reward video. Showing it plays no video; it
// runs the interaction a full watch gives, each callback posted on the main looper: onAdShow,
// onVideoComplete, onRewardVerify, onRewardArrived, onAdClose. The reward extra bundle carries the
// slot's media extra; no caller gives the slot a reward name or amount, so they are "" and 0.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TTRewardVideoAd {
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "error_msg";
    public static final String REWARD_EXTRA_KEY_MEDIA_EXTRA = "media_extra";

    private final AdSlot adSlot;
    private RewardAdInteractionListener interactionListener;
    private RewardAdInteractionListener playAgainListener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        playAgainListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
    }

    /**
     * The activity, scene and custom scene arguments are ignored, and the play-again and download
     * listeners are never called. The real SDK opens its player from the activity.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScenes) {
        RewardAdInteractionListener l = interactionListener;
        if (l == null) {
            return;
        }
        String rewardName = "";
        int rewardAmount = 0;
        Bundle extra = new Bundle();
        extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, rewardName);
        extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, rewardAmount);
        extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
        extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
        extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
        extra.putString(REWARD_EXTRA_KEY_MEDIA_EXTRA, adSlot.mediaExtra);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onAdShow);
        main.post(l::onVideoComplete);
        main.post(() -> l.onRewardVerify(true, rewardAmount, rewardName, 0, ""));
        // isRewardValid is always true and rewardType always 0, whatever slot was loaded.
        main.post(() -> l.onRewardArrived(true, 0, extra));
        main.post(l::onAdClose);
    }
}
