/*
 * Reacts to the main subscription switch by recording the new state in the activity's mainSwitchOn
 * and showing or hiding the per-template list and its companion text view to match.
 */
package com.tt.miniapp.subscribe;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapphost.AppBrandLogger;

class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SubscriptionSettingsActivity activity;
    final RecyclerView list;
    final TextView emptyView;

    MainSwitchListener(SubscriptionSettingsActivity activity, RecyclerView list, TextView emptyView) {
        this.activity = activity;
        this.list = list;
        this.emptyView = emptyView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppBrandLogger.debug("SubscriptionSettingsActivity", "onMainSwitchChecked = " + isChecked);
        activity.mainSwitchOn = isChecked;

        if (activity.mainSwitchOn) {
            // Both views are shown only when the list is hidden and the activity has recorded that
            // subscriptions exist, so turning the switch on with none leaves both views as they
            // are.
            if (list.getVisibility() != View.VISIBLE && activity.hasSubscriptions) {
                emptyView.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);
            }
        } else {
            // Both views are hidden only if the list is visible, and emptyView always changes
            // together with the list.
            if (list.getVisibility() == View.VISIBLE) {
                emptyView.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
            }
        }
    }
}
