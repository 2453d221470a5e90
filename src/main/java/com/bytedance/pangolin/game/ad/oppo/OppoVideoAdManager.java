/*
 * Adapts the rewarded video controller to the GameAdManager interface. show and onAdClicked are
 * forwarded to the controller, reset forces the current video closed, and isLoaded and isPlaying
 * are answered from controller state. load, onAdClosed, onAdShown, reportResult and onAdReward
 * reply onNotSupported, and the remaining lifecycle methods only log.
 */
package com.bytedance.pangolin.game.ad.oppo;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;

import com.tt.miniapp.ad.manager.GameAdManager;

import org.json.JSONObject;

public class OppoVideoAdManager extends GameAdManager {
    private OppoRewardVideoController videoController;

    public OppoVideoAdManager(GameAdManager.GameAdHost host, AbsExcitingAdEventCallback adVideoEventCallback) {
        super(host);
        // The controller receives this manager so that it can call onVideoAdShown and
        // onVideoAdHidden on it.
        videoController = new OppoRewardVideoController(this,host,adVideoEventCallback);
    }

    @Override
    public void load(AdModel adModel, ApiCallback apiCallback) {
        // Loading is not offered as a separate step; the controller's load is reached through
        // show.
        apiCallback.onNotSupported();
    }

    @Override
    public void show(AdModel adModel, ApiCallback apiCallback) {
        Logger.d("tma_empower_ad", "onCreateVideoAd:" + adModel.type);
        videoController.load(adModel,apiCallback);
    }

    @Override
    public boolean isLoaded() {
        Logger.d("tma_empower_ad", "VFGameAdManagerImpl#isShowVideoFragment");
        // Answered from the controller's isShowVideoFragment.
        return videoController.isShowVideoFragment();
    }

    @Override
    public boolean isPlaying() {
        Logger.d("tma_empower_ad", "onBackPressed");
        // Answered from the controller's onBackPressed result.
        return videoController.onBackPressed();
    }

    @Override
    public void pause() {
        Logger.d("tma_empower_ad", "onCreateActivity");

    }

    @Override
    public void resume() {
        Logger.d("tma_empower_ad", "onDestroyActivity");

    }

    @Override
    public void destroy() {
        Logger.d("tma_empower_ad", "onPauseActivity");

    }

    @Override
    public void reset() {
        // Runs the controller's close path, which resets its state only if the video was actually
        // shown.
        videoController.closeRewardVideo();
        Logger.d("tma_empower_ad", "onResumeActivity");
    }

    @Override
    public void onAdClosed(AdModel model, ApiCallback callback) {
        callback.onNotSupported();
    }

    @Override
    public void onAdShown(AdModel model, ApiCallback callback) {
        callback.onNotSupported();
    }

    @Override
    public void onAdClicked(AdModel adModel, ApiCallback apiCallback) {
        Logger.d("tma_empower_ad", "onOperateVideoAd:" + adModel.type + " " + adModel.toString());
        // Clicks are forwarded to the controller's operate together with the caller's callback.
        videoController.operate(adModel, apiCallback);
    }

    @Override
    public void stop() {
        Logger.d("tma_empower_ad", "setRootViewRenderComplete");
    }

    @Override
    public void reportResult(int errCode, String errMsg, JSONObject errDetail, String sceneKey, ApiCallback apiCallback) {
        apiCallback.onNotSupported();
    }

    @Override
    public void onAdReward(AdModel model, ApiCallback callback) {
        callback.onNotSupported();
    }

}
