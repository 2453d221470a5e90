// Stand-in for the ad SDK's TTAdNative: loads a reward video for a slot. There is no ad server: a
// slot with a code id loads at once (answered on the main looper, like a network load); an
// uninitialised SDK or a slot without a code id gets onError.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdNative {
    static final int ERROR_NO_CODE_ID = 4003;

    TTAdNative() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Only the slot's code id decides the outcome, and the no-argument onRewardVideoCached is
     * never called, only the variant that takes the ad.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!TTAdSdk.isInitSuccess()) {
            main.post(() -> listener.onError(TTAdSdk.ERROR_NOT_INIT, "ad sdk is not initialised"));
            return;
        }
        if (adSlot == null || TextUtils.isEmpty(adSlot.codeId)) {
            main.post(() -> listener.onError(ERROR_NO_CODE_ID, "code id is empty"));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        main.post(() -> listener.onRewardVideoAdLoad(ad));
        main.post(() -> listener.onRewardVideoCached(ad));
    }
}
