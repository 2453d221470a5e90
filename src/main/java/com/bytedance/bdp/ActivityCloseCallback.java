/*
 * Dialog listener that does nothing on cancel. On confirm, it sets the static swipe-back state to
 * exit type "others" with isSwipe true, then requests portrait orientation for the held activity.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapp.view.swipeback.SwipeBackState;

final class ActivityCloseCallback implements DialogListener {
    final Activity activity;

    ActivityCloseCallback( Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SwipeBackState.exitType = "others";
        SwipeBackState.isSwipe = true;
        BitmapDecoder.setRequestedOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCancel() {
    }
}
