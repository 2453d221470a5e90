/*
 * Loads the settings screen's initial state. release reads the main switch and the no-ask
 * subscriptions from the activity's subscribe service on the calling thread, then posts the view
 * updates to the UI thread.
 */
package com.tt.miniapp.subscribe;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.SubscriptionInfo;
import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.view.AppbrandSwitch;

import java.util.Set;

class SettingsLoadTask implements Releasable {
    final SubscriptionSettingsActivity activity;
    final AppbrandSwitch switchView;

    final TextView emptyView;

    final RecyclerView list;

    SettingsLoadTask(SubscriptionSettingsActivity activity, AppbrandSwitch switchView, TextView emptyView, RecyclerView list) {
        this.activity = activity;
        this.switchView = switchView;
        this.emptyView = emptyView;
        this.list = list;
    }

    @Override
    public void release() {
        // Both fields start from the service value, and MainSwitchListener later changes only
        // mainSwitchOn, so originMainSwitchOn keeps the loaded value.
        activity.originMainSwitchOn = activity.subscribeService.isMainSwitchOn();
        activity.mainSwitchOn = activity.originMainSwitchOn;
        final Set<SubscriptionInfo> noAskSubscriptions = activity.subscribeService.getNoAskSubscriptions();

        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The switch is set before the empty check, so it shows the stored state even when
                // there is nothing to list, and in that case hasSubscriptions is left unchanged.
                switchView.setChecked(activity.originMainSwitchOn);
                if (noAskSubscriptions.isEmpty()) {
                    return;
                }

                activity.hasSubscriptions = true;
                // The views are shown only while the main switch is on, but the adapter is
                // attached either way, so switching on later reveals a filled list.
                if (activity.mainSwitchOn) {
                    emptyView.setVisibility(View.VISIBLE);
                    list.setVisibility(View.VISIBLE);
                }
                list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                // toArray fills the pre-sized array, so the adapter gets the entries in the set's
                // iteration order.
                SubscriptionInfo[] infos = new SubscriptionInfo[noAskSubscriptions.size()];
                list.setAdapter(activity.new SubscriptionAdapter(noAskSubscriptions.toArray(infos)));
            }
        }, true);
    }
}
