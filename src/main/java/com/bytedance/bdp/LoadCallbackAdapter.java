/*
 * Adapts the app-info manager's favorite-login listener to a picker callback. Each of the five
 * login events is forwarded to the picker callback's method of the same name. When the callback is
 * null, every event does nothing.
 */
package com.bytedance.bdp;

import com.tt.miniapp.manager.AppInfoManager;

/**
 * Hands the login outcome to the picker callback. The first constructor argument is ignored.
 */
class LoadCallbackAdapter implements AppInfoManager.FavoriteLoginListener {

    final PickerResultHandler.PickerCallback onLoadCallback;

    LoadCallbackAdapter(PickerResultHandler gameResumeLifecycleOwner, PickerResultHandler.PickerCallback pickerCallback) {
        this.onLoadCallback = pickerCallback;
    }

    @Override
    public void onLoginUnSupport() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onLoginUnSupport();
        }
    }

    @Override
    public void onTriggerHostClientLogin(String str) {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onTriggerHostClientLogin();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onLoginSuccess();
        }
    }

    @Override
    public void onLoginFail() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onLoginFail();
        }
    }

    @Override
    public void onLoginWhenBackground() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onLoginWhenBackground();
        }
    }
}
