/*
 * Loads and shows rewarded videos through the ad SDK's TTAdNative for one GameAdManager.
 * loadVideoAd builds an AdSlot from SdkConfigStore and the current user. On success it stores the
 * ad, emits a loaded event to the AdModel and binds interaction listeners. addVideoFragmentToRoot
 * shows the stored ad once and marks it shown. The close listener then reports the reward state
 * through onVideoClosed, and resetVideoState clears the ad, listener and shown flag for the next
 * load. Each step is also forwarded to the optional AbsExcitingAdEventCallback.
 */
package com.bytedance.pangolin.game.ad.common;

import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.SdkConfigStore;
import com.bytedance.pangolin.game.ad.AdExtraUtils;
import com.bytedance.pangolin.game.ad.AdStatsReporter;
import com.bytedance.pangolin.game.ad.BaseAdController;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

public class RewardVideoController extends BaseAdController {
    /**
     * Non-null from a successful load until resetVideoState; addVideoFragmentToRoot refuses to
     * show while it is null.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Set by bindVideoAdListeners and cleared by resetVideoState; onResumeActivity uses it to
     * force close handling.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * May be null, and every call on it is guarded.
     */
    private AbsExcitingAdEventCallback eventCallback;
    private TTAdNative adNative;

    public RewardVideoController(GameAdManager gameAdManager, GameAdManager.GameAdHost gameAdHost, AbsExcitingAdEventCallback excitingAdResultCallback) {
        super(gameAdManager, gameAdHost, excitingAdResultCallback);
        this.eventCallback = excitingAdResultCallback;
        // The ad native is created once, from the activity available when the controller is built.
        adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
    }

    // Returning to the activity is handled as the ad having been closed
    public void onResumeActivity() {
        // With no bound listener nothing happens. With one, onAdClose first notifies eventCallback
        // and then, only if the ad was actually shown, runs onVideoClosed and resetVideoState. A
        // resume before showing therefore only produces the eventCallback notification.
        if (rewardInteractionListener != null)
            rewardInteractionListener.onAdClose();
    }

    @Override
    protected void loadVideoAd(AdModel adModel, final int ttOrientation, final String csjSlotId) {
        final String adUnitId = adModel.adUnitId;
        // Sizes come from SdkConfigStore, so AlralinGameSDK.init must have run or they are zero.
        // The user id is null when no user info has been set.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjSlotId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(SdkConfigStore.INSTANCE.getExpressViewAcceptedWidth(), SdkConfigStore.INSTANCE.getExpressViewAcceptedHeight())
                .setImageAcceptedSize(SdkConfigStore.INSTANCE.getImageAcceptedWidth(), SdkConfigStore.INSTANCE.getImageAcceptedHeight())
                .setUserID(((EPUserInfoManager.getInstance().getUserInfo() == null) ? null : EPUserInfoManager.getInstance().getUserInfo().userId))
                .setMediaExtra(AdExtraUtils.buildExtraInfo(adUnitId))
                .setOrientation(ttOrientation).build();
        // The show notification goes out before the request is made, so it is sent even when the
        // load later fails.
        if (eventCallback != null)
            eventCallback.onClickShowAd(csjSlotId);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(final int errorCode, final String message) {
                Logger.e("tma_empower_ad", "onOperateVideoAd:给js发消息--onVideoAdStateChange--: state = error " + errorCode + " " + message);
                // The error goes to the inherited handleLoadError, together with this request's
                // orientation and slot id, before the event callback hears of it.
                handleLoadError(errorCode, adModel, ttOrientation, csjSlotId, message);
                if (eventCallback != null) {
                    eventCallback.onError(errorCode, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                onLoadSuccess();
                // Stored before bindVideoAdListeners runs, because that method sets listeners on
                // this field and would fail on null.
                rewardVideoAd = ttRewardVideoAd;
                Logger.d("tma_empower_ad", "onOperateVideoAd:给js发消息--onVideoAdStateChange--: state = loaded");
                // The event carries the ad unit id, the state "loaded" and an empty data object,
                // for example {"adUnitId": id, "state": "loaded", "data": {}}.
                final JSONObject loadedEvent = new JsonBuilder().put("adUnitId", adUnitId).put("state", "loaded").put("data", new JsonBuilder().build()).build();
                adModel.emit("loaded", loadedEvent);
                // Status 0 is reported on load with false as the second argument, whereas the
                // refused-show path reports -3 with true.
                AdStatsReporter.reportVideoStatus(0, false);
                bindVideoAdListeners(adModel, csjSlotId);
                if (eventCallback != null) {
                    eventCallback.onRewardVideoAdLoad(csjSlotId);
                }
            }

            // Of the two cached overloads, only the one receiving the ad forwards to
            // eventCallback.
            @Override
            public void onRewardVideoCached() {
                Logger.d("tma_empower_ad", "cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Logger.d("tma_empower_ad", "cached ttRewardVideoAd");
                if (eventCallback != null) {
                    eventCallback.onRewardVideoCached(csjSlotId);
                }
            }
        });
    }

    @Override
    public void requestVideoAd(AdModel adModel) {
        // Default requests use orientation value 1 through the inherited
        // requestVideoAdWithOrientation.
        requestVideoAdWithOrientation(adModel, 1);
    }

    @Override
    protected boolean addVideoFragmentToRoot() {
        Logger.d("tma_empower_ad", "addVideoFragmentToRoot");
        // Refuses when nothing is loaded or an ad is already shown, which keeps one ad from being
        // shown twice; the refusal is reported with status -3.
        if (rewardVideoAd == null || isAddVideoFragmentToRoot) {
            Logger.e("tma_empower_ad", "addVideoFragmentToRoot mRewardVideoAd==null || isAddVideoFragmentToRoot");
            AdStatsReporter.reportVideoStatus(-3, true);
            return false;
        }
        rewardVideoAd.showRewardVideoAd(getActivity());
        // The flag must be set once showing starts, because onAdClose ignores closes while it is
        // false.
        isAddVideoFragmentToRoot = true;
        adManager.onVideoAdShown();
        return true;
    }

    @Override
    protected void resetVideoState() {
        // Clears everything tied to the finished ad, so another load is needed before the next
        // show; the manager is also told the video is hidden.
        isAddVideoFragmentToRoot = false;
        adManager.onVideoAdHidden();
        rewardVideoAd = null;
        rewardInteractionListener = null;
    }

    private void bindVideoAdListeners(final AdModel adModel, final String csjSlotId) {
        Logger.d("tma_empower_ad", "bindVideoAdListeners");
        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            // Each successful load binds a fresh listener, so this reward flag belongs to one ad
            // only.
            private boolean hasVerifyReward;

            @Override
            public void onAdClose() {
                Logger.d("tma_empower_ad", "onAdClose");
                if (eventCallback != null) {
                    eventCallback.onAdClose(csjSlotId);
                }
                // Without a shown ad, close stops after the notification, so onVideoClosed and
                // resetVideoState run at most once per showing.
                if (!isAddVideoFragmentToRoot)
                    return;
                // The reward flag is read here, before resetVideoState discards this listener.
                onVideoClosed(hasVerifyReward, adModel);
                resetVideoState();
            }

            @Override
            public void onAdShow() {
                Logger.d("tma_empower_ad", "onAdShow");
                // Cleared at each showing, so only a verification reported during this showing
                // counts as rewarded.
                hasVerifyReward = false;
                if (eventCallback != null) {
                    eventCallback.onAdShow(csjSlotId);
                }

            }

            @Override
            public void onAdVideoBarClick() {
                Logger.d("tma_empower_ad", "onAdVideoBarClick");
                if (eventCallback != null) {
                    eventCallback.onAdVideoBarClick(csjSlotId);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.d("tma_empower_ad", "rewardVerify");
                // A later verification overwrites an earlier one, and the last value is the one
                // that reaches onVideoClosed.
                hasVerifyReward = rewardVerify;
                if (eventCallback != null) {
                    eventCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, csjSlotId);
                }
            }

            // The three-argument form records the flag the same way.
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Logger.d("tma_empower_ad", "rewardVerify");
                hasVerifyReward = rewardVerify;
                if (eventCallback != null) {
                    eventCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, csjSlotId);
                }
            }

            @Override
            public void onSkippedVideo() {
                Logger.d("tma_empower_ad", "onSkippedVideo");
                if (eventCallback != null) {
                    eventCallback.onSkippedVideo(csjSlotId);
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.d("tma_empower_ad", "onVideoComplete");
                if (eventCallback != null) {
                    eventCallback.onVideoComplete(csjSlotId);
                }
            }

            @Override
            public void onVideoError() {
                Logger.d("tma_empower_ad", "onVideoError");
                if (eventCallback != null) {
                    eventCallback.onVideoError(csjSlotId);
                }
            }
        };
        // Attaching the listener here ties the close handling to this specific ad instance.
        rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
        // Download progress reported by the ad is only logged.
        rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:" + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onIdle() {
                Logger.d("tma_empower_ad", "idle");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.d("tma_empower_ad", "fileName:" + fileName + " appName:" + appName);
            }
        });
    }

}
