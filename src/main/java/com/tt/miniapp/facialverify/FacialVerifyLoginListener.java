/*
 * Handles the result of the host login that comes before facial verification. On success it starts
 * verification on the stored activity. Unsupported logins, logins made while in the background and
 * failed logins all report code 2203 to the processor's error callback.
 */
package com.tt.miniapp.facialverify;

import android.app.Activity;

import com.bytedance.bdp.PickerResultHandler;
import com.tt.miniapphost.AppBrandLogger;

class FacialVerifyLoginListener implements PickerResultHandler.PickerCallback {

    final FacialVerifyProcessor processor;
    final Activity activity;

    FacialVerifyLoginListener(FacialVerifyProcessor processor, Activity activity) {
        this.processor = processor;
        this.activity = activity;
    }

    @Override
    public void onTriggerHostClientLogin() {
        AppBrandLogger.info("FacialVerifyProcessor", "onTriggerHostClientLogin");
    }

    @Override
    public void onLoginUnSupport() {
        AppBrandLogger.error("FacialVerifyProcessor", "onLoginUnSupport");
        // Each failure path checks errorCallback for null, so errors are dropped silently when
        // none is set.
        if (processor.errorCallback != null) {
            processor.errorCallback.onError(2203, "");
        }
    }

    @Override
    public void onLoginWhenBackground() {
        AppBrandLogger.error("FacialVerifyProcessor", "onLoginWhenBackground");
        if (processor.errorCallback != null) {
            processor.errorCallback.onError(2203, "");
        }
    }

    @Override
    public void onLoginSuccess() {
        AppBrandLogger.info("FacialVerifyProcessor", "FacialVerifyProcessor:onLoginSuccess");
        // Verification starts from the activity captured at construction, not from whatever
        // activity is current when login returns.
        processor.startVerify(activity);
    }

    @Override
    public void onLoginFail() {
        AppBrandLogger.error("FacialVerifyProcessor", "onLoginFail");
        if (processor.errorCallback != null) {
            processor.errorCallback.onError(2203, "");
        }
    }
}
