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
            this.onLoadCallback.onCancel();
        }
    }

    @Override
    public void onTriggerHostClientLogin(String str) {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onStart();
        }
    }

    @Override
    public void onLoginSuccess() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onSuccess();
        }
    }

    @Override
    public void onLoginFail() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onFail();
        }
    }

    @Override
    public void onLoginWhenBackground() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onComplete();
        }
    }
}
