/*
 * Adapts GameAdManager to one RewardVideoController. show starts a load, onAdClicked forwards
 * operations, and isLoaded, isPlaying and reset query or drive the controller. The other
 * request-style methods answer onNotSupported, while pause, resume, destroy and stop only log.
 */
package com.bytedance.pangolin.game.ad.common;

import com.bytedance.bdp.appbase.callback.ApiCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;
import com.tt.miniapp.ad.manager.GameAdManager;

import org.json.JSONObject;

public class GameAdManagerImpl extends GameAdManager {
    private RewardVideoController rewardAd;

    public GameAdManagerImpl(GameAdManager.GameAdHost gameAdHost, AbsExcitingAdEventCallback excitingAdResultCallback) {
        super(gameAdHost);
        // The controller receives this manager, the host and the event callback, and lives as long
        // as this manager.
        rewardAd = new RewardVideoController(this, gameAdHost, excitingAdResultCallback);
    }

    @Override
    public void load(AdModel adModel, ApiCallback apiCallback) {
        // Plain load is declined; loading starts through show instead.
        apiCallback.onNotSupported();
    }

    @Override
    public void show(final AdModel adModel, final ApiCallback apiCallback) {
        Logger.d("tma_empower_ad", "createVideoAd:" + adModel.type);
        rewardAd.load(adModel, apiCallback);
    }

    @Override
    public boolean isLoaded() {
        Logger.d("tma_empower_ad", "EPGameAdManagerImpl#isShowVideoFragment");
        // Loaded is answered with whether the controller's video fragment is showing.
        return rewardAd.isShowVideoFragment();
    }

    @Override
    public boolean isPlaying() {
        Logger.d("tma_empower_ad", "onBackPressed");
        // Answers with the result of the controller's onBackPressed.
        return rewardAd.onBackPressed();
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
        Logger.d("tma_empower_ad", "onResumeActivity");
        // Resets by firing the current ad's close handling through onResumeActivity, which does
        // nothing if no ad listener is bound.
        rewardAd.onResumeActivity();
    }

    @Override
    public void onAdClosed(AdModel adModel, ApiCallback apiCallback) {
        apiCallback.onNotSupported();
    }

    @Override
    public void onAdShown(AdModel adModel, ApiCallback apiCallback) {
        apiCallback.onNotSupported();
    }

    @Override
    public void onAdClicked(AdModel adModel, ApiCallback apiCallback) {
        Logger.d("tma_empower_ad", "operateVideoAd:" + adModel.type + " " + adModel.toString());
        // Video operations from the ad model go to the controller's operate together with the
        // caller's callback.
        rewardAd.operate(adModel, apiCallback);
    }

    @Override
    public void stop() {
        Logger.d("tma_empower_ad", "setRootViewRenderComplete");
    }

    @Override
    public void reportResult(int code, String message, JSONObject data, String extra, ApiCallback apiCallback) {
        apiCallback.onNotSupported();
    }

    @Override
    public void onAdReward(AdModel adModel, ApiCallback apiCallback) {
        apiCallback.onNotSupported();
    }
}
