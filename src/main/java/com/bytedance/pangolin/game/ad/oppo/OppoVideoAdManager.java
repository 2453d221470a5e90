package com.bytedance.pangolin.game.ad.oppo;

import com.bytedance.common.utility.Logger;
import com.bytedance.pangrowthsdk.luckycat.api.basic.AbsExcitingAdEventCallback;

import org.json.JSONObject;

/**
 * Video ad manager backed by OppoRewardVideoController; only create (b), operate (k), the
 * back-press and video-fragment queries, and resume (h) do work, other hooks log or answer not
 * supported.
 */
public class OppoVideoAdManager extends com.tt.miniapp.e.c.a_2 {
    private OppoRewardVideoController videoController;

    public OppoVideoAdManager(com.tt.miniapp.e.c.a_2.a_3 host, AbsExcitingAdEventCallback adVideoEventCallback) {
        super(host);
        // The controller gets this manager and the same event callback, so load, show and close
        // run through one controller per manager.
        videoController = new OppoRewardVideoController(this,host,adVideoEventCallback);
    }

    @Override
    public void a(com.bytedance.bdp.appbase.a.a.a.b.a_2 adModel, com.bytedance.bdp.appbase.a.a.a.a.a_2 apiCallback) {
        // Only the video ad path is handled here; any other ad request is answered with
        // onNotSupported so the caller is never left waiting.
        apiCallback.onNotSupported();
    }

    @Override
    public void b(com.bytedance.bdp.appbase.a.a.a.b.a_2 adModel, com.bytedance.bdp.appbase.a.a.a.a.a_2 apiCallback) {
        Logger.d("tma_empower_ad", "onCreateVideoAd:" + adModel.b);
        // Loading goes straight to the controller; no state is kept in this manager.
        videoController.load(adModel,apiCallback);
    }

    @Override
    public boolean c() {
        Logger.d("tma_empower_ad", "VFGameAdManagerImpl#isShowVideoFragment");
        return videoController.isShowVideoFragment();
    }

    @Override
    public boolean d() {
        Logger.d("tma_empower_ad", "onBackPressed");
        return videoController.onBackPressed();
    }

    @Override
    public void e() {
        Logger.d("tma_empower_ad", "onCreateActivity");

    }

    @Override
    public void f() {
        Logger.d("tma_empower_ad", "onDestroyActivity");

    }

    @Override
    public void g() {
        Logger.d("tma_empower_ad", "onPauseActivity");

    }

    @Override
    public void h() {
        // Returning to the activity force-closes any pending reward video, so onClose and its
        // reward report run on resume even without a close event from the ad.
        videoController.closeRewardVideo();
        Logger.d("tma_empower_ad", "onResumeActivity");
    }

    @Override
    public void i(com.bytedance.bdp.appbase.a.a.a.b.a_2 model, com.bytedance.bdp.appbase.a.a.a.a.a_2 callback) {
        callback.onNotSupported();
    }

    @Override
    public void j(com.bytedance.bdp.appbase.a.a.a.b.a_2 model, com.bytedance.bdp.appbase.a.a.a.a.a_2 callback) {
        callback.onNotSupported();
    }

    @Override
    public void k(com.bytedance.bdp.appbase.a.a.a.b.a_2 adModel, com.bytedance.bdp.appbase.a.a.a.a.a_2 apiCallback) {
        Logger.d("tma_empower_ad", "onOperateVideoAd:" + adModel.b + " " + adModel.toString());
        videoController.operate(adModel, apiCallback);
    }

    @Override
    public void l() {
        Logger.d("tma_empower_ad", "setRootViewRenderComplete");
    }

    @Override
    public void m(int errCode, String errMsg, JSONObject errDetail, String sceneKey, com.bytedance.bdp.appbase.a.a.a.a.a_2 apiCallback) {
        apiCallback.onNotSupported();
    }

    @Override
    public void n(com.bytedance.bdp.appbase.a.a.a.b.a_2 model, com.bytedance.bdp.appbase.a.a.a.a.a_2 callback) {
        callback.onNotSupported();
    }

}
