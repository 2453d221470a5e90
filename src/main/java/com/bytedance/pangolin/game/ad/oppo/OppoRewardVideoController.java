/*
 * Loads and shows a rewarded video ad through TTVfNative, and relays each SDK event both to the
 * host (the AdModel and the GameAdManager) and to an optional AbsExcitingAdEventCallback.
 * loadVideoAd builds a slot and requests the ad. On success it stores the video object, emits a
 * "loaded" event on the AdModel and binds the interaction and download listeners.
 * addVideoFragmentToRoot then shows the stored video once, and a close event reports the reward
 * result and clears the state. The fields rewardVideoObject and interactionListener, together with
 * the inherited isAddVideoFragmentToRoot flag, are shared by these steps and decide whether
 * showing or closing does anything.
 */
package com.bytedance.pangolin.game.ad.oppo;

import com.bykv.vk.openvk.TTAppDownloadListener;
import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.SdkConfigStore;
import com.bytedance.pangolin.game.ad.AdExtraUtils;
import com.bytedance.pangolin.game.ad.AdStatsReporter;
import com.bytedance.pangolin.game.ad.BaseAdController;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.ad.model.AdType;
import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

public class OppoRewardVideoController extends BaseAdController {
    /**
     * Created once in the constructor from the activity that getActivity() returns at that moment,
     * and reused for every load request.
     */
    private TTVfNative vfNative;
    /**
     * Set only by a successful load and cleared by resetVideoState; addVideoFragmentToRoot can
     * show the ad only while this is non-null.
     */
    private TTRdVideoObject rewardVideoObject;
    /**
     * Kept so closeRewardVideo can trigger the close path by hand; null before the first
     * successful load and after each reset.
     */
    private TTRdVideoObject.RdVrInteractionListener interactionListener;
    /**
     * May be null; every use below is guarded by a null check, so events are simply not relayed
     * when no callback was configured.
     */
    private AbsExcitingAdEventCallback adEventCallback;

    public OppoRewardVideoController(GameAdManager adManager, GameAdManager.GameAdHost host, AbsExcitingAdEventCallback adEventCallback) {
        super(adManager, host, adEventCallback);
        this.adEventCallback = adEventCallback;
        vfNative = TTVfSdk.getVfManager().createVfNative(getActivity());
    }

    /**
     * Runs the same close handling as an SDK-driven close: the callback is notified and, if the ad
     * was shown, the reward is reported and the state is reset. Does nothing when no ad has been
     * loaded since the last reset.
     */
    public void closeRewardVideo() {
        if (interactionListener != null) {
            interactionListener.onClose();
        }
    }

    @Override
    protected void loadVideoAd(AdModel adModel, int orientation, String codeId) {
        Logger.d("tma_empower_ad", "loadAd:" + codeId);
        String adUnitId = adModel.adUnitId;
        AdType adType = AdExtraUtils.isMicroGame() ? AdType.GAME_EXCITING_VIDEO : AdType.APP_EXCITING_VIDEO;
        VfSlot.Builder  builder = new VfSlot.Builder();
        // Sizes come from SdkConfigStore, the media extra is built from the ad unit id, and the
        // user id is null whenever EPUserInfoManager has no user info.
        VfSlot vfSlot = builder.setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(SdkConfigStore.INSTANCE.getExpressViewAcceptedWidth(),SdkConfigStore.INSTANCE.getExpressViewAcceptedHeight())
                .setImageAcceptedSize(SdkConfigStore.INSTANCE.getImageAcceptedWidth(),SdkConfigStore.INSTANCE.getImageAcceptedHeight()).setUserID(EPUserInfoManager.getInstance().getUserInfo()==null?null:EPUserInfoManager.getInstance().getUserInfo().userId)
                .setMediaExtra(AdExtraUtils.buildExtraInfo(adUnitId))
                .setOrientation(orientation)
                .build();
        // Reported before the request is sent, so onClickShowAd fires even when loading later
        // fails.
        if (adEventCallback != null) {
            adEventCallback.onClickShowAd(codeId);
        }
        vfNative.loadRdVideoVr(vfSlot, new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int i, String s) {
                Logger.e("tma_empower_ad", "onOperateVideoAd:给js发消息--onVideoAdStateChange--: state = error " + i + " " + s);
                // The original request parameters are passed along with the SDK error code and
                // message.
                handleLoadError(i, adModel, orientation, codeId, s);
                if (adEventCallback != null) {
                    adEventCallback.onError(i, s);
                }
            }

            // This no-argument overload only logs.
            public void onRdVideoCached() {
                Logger.d("tma_empower_ad", "cached");
    
            }

            @Override
            public void onRdVideoVrLoad(final TTRdVideoObject ttRdVideoObject) {
                // The object must be stored before bindVideoListeners runs, because that method
                // calls setters on rewardVideoObject.
                onLoadSuccess();
                rewardVideoObject = ttRdVideoObject;
                Logger.d("tma_empower_ad", "onOperateVideoAd:给js发消息--onVideoAdStateChange--: state = loaded");
                // The payload has the shape {adUnitId, state:"loaded", data:{}}.
                JSONObject data = new JsonBuilder().put("adUnitId", adUnitId).put("state", "loaded").put("data", new JsonBuilder().build()).build();
                adModel.emit("loaded", data);
                AdStatsReporter.reportVideoStatus(0, false);
                bindVideoListeners(adModel, codeId);
                if (adEventCallback != null) {
                    adEventCallback.onRewardVideoAdLoad(codeId);
                }
            }

            @Override
            public void onRdVideoCached(TTRdVideoObject ttRdVideoObject) {
                Logger.d("tma_empower_ad", "cached ttRdVideoObject");
                if (adEventCallback != null) {
                    adEventCallback.onRewardVideoCached(codeId);
                }
            }
        });
    }

    @Override
    public void requestVideoAd(AdModel adModel) {
        // Every request made through this entry point uses the fixed orientation value 1.
        requestVideoAdWithOrientation(adModel, 1);
    }

    @Override
    protected boolean addVideoFragmentToRoot() {
        Logger.e("tma_empower_ad", "addVideoFragmentToRoot isAddVideoFragmentToRoot:" + isAddVideoFragmentToRoot);

        if (rewardVideoObject != null && !isAddVideoFragmentToRoot) {
            rewardVideoObject.showRdVideoVr(getActivity());
            isAddVideoFragmentToRoot = true;
            adManager.onVideoAdShown();
            return true;
        } else {
            Logger.e("tma_empower_ad", "addVideoFragmentToRoot else");
            AdStatsReporter.reportVideoStatus(-3, true);
        }
        return false;
    }

    /**
     * Precondition: rewardVideoObject is non-null. It is called only right after the load callback
     * stores it. A new listener replaces the previous one on every load.
     */
    private void bindVideoListeners(AdModel adModel,final String codeId) {
        interactionListener = new TTRdVideoObject.RdVrInteractionListener() {
            // Scoped to a single loaded ad. It is cleared on show, set by either onRdVerify
            // overload, and read when the ad closes.
            private boolean hasVerifyReward;

            @Override
            public void onShow() {
                Logger.d("tma_empower_ad", "show");
                hasVerifyReward = false;
                if (adEventCallback != null) {
                    adEventCallback.onAdShow(codeId);
                }
            }

            @Override
            public void onVideoBarClick() {
                Logger.d("tma_empower_ad", "click video bar");
                if (adEventCallback != null) {
                    adEventCallback.onAdVideoBarClick(codeId);
                }
            }

            @Override
            public void onClose() {
                Logger.d("tma_empower_ad", "close");
                if (adEventCallback != null) {
                    adEventCallback.onAdClose(codeId);
                }
                // Without this guard, a manual closeRewardVideo on an ad that was loaded but never
                // shown would report a close and reset the state; in that case only the callback
                // is notified.
                if (isAddVideoFragmentToRoot) {
                    // Passes the latest verification result. For example, onShow followed by
                    // onRdVerify(true, …) and then a close reports true, while a close with no
                    // verify event reports false.
                    onVideoClosed(hasVerifyReward, adModel);
                    resetVideoState();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.d("tma_empower_ad", "complete");
                if (adEventCallback != null) {
                    adEventCallback.onVideoComplete(codeId);
                }
            }

            @Override
            public void onVideoError() {
                Logger.d("tma_empower_ad", "error");
                if (adEventCallback != null) {
                    adEventCallback.onVideoError(codeId);
                }
            }

            @Override
            public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                Logger.d("tma_empower_ad", "rewardVerify:" + rewardVerify + " rewardAmount:" + rewardAmount + " rewardName:" + rewardName);
                hasVerifyReward = rewardVerify;
                if (adEventCallback != null) {
                    adEventCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, codeId);
                }
            }

            @Override
            public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Logger.d("tma_empower_ad", "rewardVerify:" + rewardVerify + " rewardAmount:" + rewardAmount + " rewardName:" + rewardName
                        + " errorCode:" + errorCode + " errorMsg:" + errorMsg);
                hasVerifyReward = rewardVerify;
                if (adEventCallback != null) {
                    adEventCallback.onRewardVerify(rewardVerify, rewardAmount, rewardName, codeId);
                }
            }

            @Override
            public void onSkippedVideo() {
                Logger.d("tma_empower_ad", "skip video");
                if (adEventCallback != null) {
                    adEventCallback.onSkippedVideo(codeId);
                }
            }
        };
        rewardVideoObject.setRdVrInteractionListener(interactionListener);
        // Every download callback only logs its progress values.
        rewardVideoObject.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
                Logger.d("tma_empower_ad", "idle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:"
                        + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:"
                        + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " currBytes:"
                        + currBytes + " fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Logger.d("tma_empower_ad", "fileName:" + fileName + " appName:" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.d("tma_empower_ad", "totalBytes:" + totalBytes + " fileName:" + fileName + " appName:" + appName);
            }
        });
    }

    @Override
    protected void resetVideoState() {
        isAddVideoFragmentToRoot = false;
        adManager.onVideoAdHidden();
        rewardVideoObject = null;
        interactionListener = null;
    }
}
