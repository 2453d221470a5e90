// Stand-in for the growth SDK's AbsExcitingAdEventCallback: the host's hooks on reward video ad
// events, keyed by ad slot id; every hook does nothing unless overridden.
package com.bytedance.pangrowthsdk.luckycat.api.basic;

public abstract class AbsExcitingAdEventCallback {
    public void onClickShowAd(String codeId) {
    }

    public void onError(int code, String msg) {
    }

    public void onRewardVideoAdLoad(String codeId) {
    }

    public void onRewardVideoCached(String codeId) {
    }

    public void onAdShow(String codeId) {
    }

    public void onAdVideoBarClick(String codeId) {
    }

    public void onAdClose(String codeId) {
    }

    public void onVideoComplete(String codeId) {
    }

    public void onVideoError(String codeId) {
    }

    public void onSkippedVideo(String codeId) {
    }

    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, String codeId) {
    }
}
