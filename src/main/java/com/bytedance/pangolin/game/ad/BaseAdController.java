package com.bytedance.pangolin.game.ad;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.ad.callback.SimpleAdCallback;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.tt.miniapp.ad.model.AdCheckResult;
import com.tt.miniapp.ad.model.AdType;
import com.tt.miniapp.ad.event.AdEvents;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.ad.manager.GameAdManager.GameAdHost;
import com.tt.miniapphost.util.JsonBuilder;

/**
 * Tracks one current ad unit; operate calls must target the unit created last by load.
 */
public abstract class BaseAdController extends AdController {
    private static final String TAG = "tma_empower_ad";

    protected AbsExcitingAdEventCallback eventCallback;
    protected boolean playing = false;
    protected AdModel currentAdModel;

    public BaseAdController(GameAdManager adManager, GameAdHost host, AbsExcitingAdEventCallback eventCallback) {
        super(adManager, host);
        this.eventCallback = eventCallback;
    }

    /**
     * On a failed unit check, the model and the callback are both notified and status -1 is
     * reported with preload set to true.
     */
    private boolean createAd(AdModel adModel, SimpleAdCallback callback) {
        AdCheckResult preloadState = getAppContext().checkAdUnit(adModel.adUnitId, resolveAdType());

        if (!preloadState.success) {
            adModel.notifyFail(preloadState.errorCode, preloadState.errorMsg);
            callback.onFailure(preloadState.errorCode, preloadState.errorMsg);
            AdStatsReporter.reportVideoStatus(-1, true);
            return false;
        }
        Logger.d(TAG, "createVideoAd() adUnitId:" + adModel.adUnitId);
        currentAdModel = adModel;
        createVideoAd(adModel);
        return true;
    }

    protected abstract void createVideoAd(AdModel adModel);

    private boolean operateVideoAd(AdModel adModel, SimpleAdCallback callback) {
        AdCheckResult preloadState = getAppContext().checkAdUnit(adModel.adUnitId, resolveAdType());

        if (!preloadState.success) {
            adModel.notifyFail(preloadState.errorCode, preloadState.errorMsg);
            callback.onFailure(preloadState.errorCode, preloadState.errorMsg);
            AdStatsReporter.reportVideoStatus(-1, true);
            return false;
        }
        // Returns 1003 when nothing was loaded or when the unit differs from the current one.
        if (currentAdModel == null || !TextUtils.equals(adModel.adUnitId, currentAdModel.adUnitId)) {
            adModel.notifyFail(1003, "请先创建广告");
            callback.onFailure(1003, "请先创建广告");
            return false;
        }
        Logger.d(TAG, "operateVideoAd adUnitId " + adModel.adUnitId + " type:" + adModel.type);
        if (TextUtils.equals(adModel.type, "load")) {
            // Reloading during playback is refused; the adModel itself is not notified of this
            // failure.
            if (!playing) {
                createVideoAd(currentAdModel);
                return true;
            }
            callback.onFailure(1003, "There is an Video playing now");

            return false;
        } else if (TextUtils.equals(adModel.type, "show")) {
            boolean result = showVideoAd();
            if (result) {
                return true;
            } else {
                callback.onFailure(1003, "show fail");
            }
        } else if (TextUtils.equals(adModel.type, "destroy")) {
            destroyVideoAd();
            return true;
        } else {
            callback.onFailure(1001, "operate type is invalid");
        }
        return false;
    }

    protected abstract boolean showVideoAd();

    protected abstract void destroyVideoAd();

    public void load(AdModel adModel, ApiCallback callback) {
        boolean success = createAd(adModel, new SimpleAdCallback() {
            @Override
            public void onFailure(int errno, String errMsg, Throwable e) {
                callback.onFailure(errno, errMsg, e);
            }
        });
        if (success) {
            callback.onSuccess();
        }
    }

    /**
     * A non-compliant play reports 15000 ms watched against a fixed 30000 ms effective time and
     * duration, so watched time falls short of the effective time.
     */
    protected void sendCloseEvent(boolean compliantPlay, AdModel adModel) {
        long playTime = 30000;
        long effectiveTime = 30000;
        if (!compliantPlay) {
            playTime = 15000;
        }
        Logger.d(TAG, "onOperateVideoAd:给js发消息--onVideoAdStateChange--: state = close");
        adModel.notifyStateChange("close", new JsonBuilder()
                .put("watchedTime", playTime)
                .put("effectiveTime", effectiveTime)
                .put("duration", 30000L)
                .build());
    }

    public void operate(AdModel adModel, ApiCallback callback) {
        AdEvents.reportVideoAdOperate(getAppContext(), adModel.adUnitId, adModel.type);
        boolean success = operateVideoAd(adModel, new SimpleAdCallback() {
            @Override
            public void onFailure(int errno, String errMsg, Throwable e) {
                callback.onFailure(errno, errMsg, e);
            }
        });
        if (success) {
            callback.onSuccess();
        }
    }

    protected AdType resolveAdType() {
        return getAppContext().isGame() ? AdType.GAME_EXCITING_VIDEO : AdType.APP_EXCITING_VIDEO;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Subclasses return true to advertise preload support; the base returns false.
     */
    public boolean isPreloadSupported() {
        return false;
    }
}
