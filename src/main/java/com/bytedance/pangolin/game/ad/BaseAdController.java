/*
 * Drives one exciting-video ad for a mini program through load and operate calls. load checks the
 * ad unit, stores the model as currentAdModel and starts the inherited code-id lookup, which ends
 * in onCodeId and the subclass's loadVideoAd using the stored orientation. operate then reloads,
 * shows or destroys that same unit. The playing flag, set by show and cleared by destroy or close,
 * blocks a reload while a video plays. When the ad closes, the app receives a close state carrying
 * watched and effective times.
 */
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

public abstract class BaseAdController extends AdController {
    private static final String TAG = "tma_empower_ad";

    protected AbsExcitingAdEventCallback eventCallback;
    protected boolean playing = false;
    protected AdModel currentAdModel;
    protected boolean isAddVideoFragmentToRoot = false;
    /**
     * Written by requestVideoAdWithOrientation and read only when a code id arrives, so a newer
     * request changes the orientation that a pending load uses.
     */
    private int orientation = 1;

    public BaseAdController(GameAdManager adManager, GameAdHost host, AbsExcitingAdEventCallback eventCallback) {
        super(adManager, host);
        this.eventCallback = eventCallback;
    }

    /**
     * If the unit check fails, the model and the callback both get the check's error, and status
     * -1 is reported with the preload flag 1. If it passes, the load starts; true means it
     * started, not that it finished.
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

    /** Loads the unit's ad: asks for its code id, then {@link #loadVideoAd} with it. */
    protected void createVideoAd(AdModel adModel) {
        requestVideoAd(adModel);
    }

    public void requestVideoAd(AdModel adModel) {
        requestVideoAdWithOrientation(adModel, 1);
    }

    /**
     * Always loads with reward amount 0, and the retry count is cleared before each new load.
     */
    protected void requestVideoAdWithOrientation(AdModel adModel, int orientation) {
        this.orientation = orientation;
        resetRetryCount();
        prepareAd(adModel, 0);
    }

    @Override
    protected void onCodeId(AdModel adModel, int rewardAmount, String codeId) {
        loadVideoAd(adModel, orientation, codeId);
    }

    /** Loads the ad of this code id from the ad SDK. */
    protected abstract void loadVideoAd(AdModel adModel, int orientation, String codeId);

    /**
     * Passes to handleError with reward amount 0, so a 40006 may retry once with the fallback id.
     */
    protected void handleLoadError(int code, AdModel adModel, int orientation, String codeId, String msg) {
        handleError(code, adModel, 0, codeId, msg);
    }

    /**
     * Clears the retries so a failure in a later load may retry again.
     */
    protected void onLoadSuccess() {
        resetRetryCount();
    }

    /** Shows the loaded ad; false when there is none or it shows already. */
    protected abstract boolean addVideoFragmentToRoot();

    /** Forgets the ad after it closed. */
    protected abstract void resetVideoState();

    /** The ad closed: the app hears how much was watched, which tells it whether to reward. */
    protected void onVideoClosed(boolean rewarded, AdModel adModel) {
        playing = false;
        sendCloseEvent(rewarded, adModel);
    }

    public boolean isShowVideoFragment() {
        return isAddVideoFragmentToRoot;
    }

    /** A back press while the ad shows is the ad's. */
    public boolean onBackPressed() {
        return isAddVideoFragmentToRoot;
    }

    private boolean operateVideoAd(AdModel adModel, SimpleAdCallback callback) {
        AdCheckResult preloadState = getAppContext().checkAdUnit(adModel.adUnitId, resolveAdType());

        if (!preloadState.success) {
            adModel.notifyFail(preloadState.errorCode, preloadState.errorMsg);
            callback.onFailure(preloadState.errorCode, preloadState.errorMsg);
            AdStatsReporter.reportVideoStatus(-1, true);
            return false;
        }
        // The unit must match the one that load stored; otherwise both the model and the callback
        // get 1003.
        if (currentAdModel == null || !TextUtils.equals(adModel.adUnitId, currentAdModel.adUnitId)) {
            adModel.notifyFail(1003, "请先创建广告");
            callback.onFailure(1003, "请先创建广告");
            return false;
        }
        Logger.d(TAG, "operateVideoAd adUnitId " + adModel.adUnitId + " type:" + adModel.type);
        // load reloads the stored model, not the passed one, and fails with 1003 while a video
        // plays; show fails with 1003 when nothing was added; destroy always succeeds; any other
        // type fails with 1001. The load-while-playing and show failures reach only the callback,
        // not the model.
        if (TextUtils.equals(adModel.type, "load")) {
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

    /**
     * playing follows whether the subclass managed to add the ad to the screen.
     */
    protected boolean showVideoAd() {
        playing = addVideoFragmentToRoot();
        return playing;
    }

    protected void destroyVideoAd() {
        playing = false;
        resetVideoState();
    }

    /**
     * onSuccess fires only when createAd returned true; failures reach the callback through the
     * SimpleAdCallback wrapper.
     */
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
     * Times are in milliseconds. A compliant play reports watchedTime 30000 against effectiveTime
     * 30000; any other play reports watchedTime 15000, which is below effectiveTime. duration is
     * always 30000.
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

    /**
     * The operation is reported before it is checked, so invalid types and unknown units are
     * reported too.
     */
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

    /**
     * Game hosts check units as game exciting video, and other hosts as app exciting video.
     */
    protected AdType resolveAdType() {
        return getAppContext().isGame() ? AdType.GAME_EXCITING_VIDEO : AdType.APP_EXCITING_VIDEO;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPreloadSupported() {
        return false;
    }
}
