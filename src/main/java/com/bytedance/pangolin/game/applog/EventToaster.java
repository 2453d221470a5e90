/*
 * Shows a short toast naming each event that AppLogManager logs while event display is enabled.
 */
package com.bytedance.pangolin.game.applog;

import android.os.Bundle;

import com.bytedance.bdp.bdpbase.util.ToastUtil;
import com.bytedance.pangolin.game.SdkConfigStore;

import org.json.JSONObject;

public class EventToaster {
    private void showToast(String message) {
        ToastUtil.makeText(SdkConfigStore.INSTANCE.getApplication(), message, 0).show();
    }

    /**
     * Only the event name is shown; the params are ignored in both variants.
     */
    public void showBundleEvent(String event, Bundle params) {
        showToast("event:" + event);
    }

    public void showJsonEvent(String event, JSONObject params) {
        showToast("event:" + event);
    }
}
