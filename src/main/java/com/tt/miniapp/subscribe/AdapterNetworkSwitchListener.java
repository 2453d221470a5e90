/*
 * Lets a switch inside the subscription list veto a toggle while the device is offline:
 * blockWithoutNetwork checks connectivity through the application context, shows a one-second
 * no-network toast when offline and returns true to block.
 */
package com.tt.miniapp.subscribe;

import android.app.Application;

import com.bytedance.bdp.ToastHelper;
import com.tt.miniapp.R;
import com.bytedance.bdp.bdpbase.util.NetUtil;
import com.tt.miniapp.view.AppbrandSwitch;
import com.tt.miniapphost.AppbrandContext;

class AdapterNetworkSwitchListener implements AppbrandSwitch.CheckInterceptor {
    final SubscriptionSettingsActivity.SubscriptionAdapter adapter;

    AdapterNetworkSwitchListener(SubscriptionSettingsActivity.SubscriptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean blockWithoutNetwork() {
        Application appCtx = AppbrandContext.getInst().getApplicationContext();
        boolean connected = NetUtil.isNetworkAvailable(appCtx);

        if (!connected) {
            // The adapter is not used for strings itself, so the message is read through its
            // activity field.
            ToastHelper.showToast(appCtx, adapter.activity.getString(R.string.microapp_m_subscribe_message_update_no_network), 1000L, null);
        }
        return !connected;
    }
}
