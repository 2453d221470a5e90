/*
 * Lets a switch on the subscription settings screen veto a toggle while the device is offline:
 * blockWithoutNetwork checks connectivity through the application context and, when offline, shows
 * a one-second no-network toast using the activity's strings.
 */
package com.tt.miniapp.subscribe;

import android.app.Application;

import com.bytedance.bdp.ToastHelper;
import com.tt.miniapp.R;
import com.bytedance.bdp.bdpbase.util.NetUtil;
import com.tt.miniapp.view.AppbrandSwitch;
import com.tt.miniapphost.AppbrandContext;

class ActivityNetworkSwitchListener implements AppbrandSwitch.CheckInterceptor {
    final SubscriptionSettingsActivity activity;

    ActivityNetworkSwitchListener(SubscriptionSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean blockWithoutNetwork() {

        Application appCtx = AppbrandContext.getInst().getApplicationContext();
        boolean connected = NetUtil.isNetworkAvailable(appCtx);

        if (!connected) {
            ToastHelper.showToast(appCtx, activity.getString(R.string.microapp_m_subscribe_message_update_no_network), 1000L, null);
        }

        // True means the toggle is blocked, so the result is the inverse of connectivity.
        return !connected;
    }
}
