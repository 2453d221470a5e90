package com.bytedance.bdp;

import com.tt.miniapp.manager.FavoriteManager;

/**
 * Maps each listener event to a different callback method: start calls onCancel, error calls
 * onStart, pause calls onSuccess, finish calls onFail, destroy calls onComplete. The pairing is by
 * position, not by name. The first constructor argument is ignored.
 */
class LoadCallbackAdapter implements FavoriteManager.FavoriteLoginListener {

    final PickerResultHandler.PickerCallback onLoadCallback;

    LoadCallbackAdapter(PickerResultHandler gameResumeLifecycleOwner, PickerResultHandler.PickerCallback pickerCallback) {
        this.onLoadCallback = pickerCallback;
    }

    @Override
    public void onStart() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onCancel();
        }
    }

    @Override
    public void onError(String str) {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onStart();
        }
    }

    @Override
    public void onPause() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onSuccess();
        }
    }

    @Override
    public void onFinish() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onFail();
        }
    }

    @Override
    public void onDestroy() {
        if (this.onLoadCallback != null) {
            this.onLoadCallback.onComplete();
        }
    }
}
