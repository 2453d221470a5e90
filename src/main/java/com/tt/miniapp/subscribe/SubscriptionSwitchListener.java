/*
 * Records per-template toggles from the settings list in the activity's changedSubscriptions. The
 * first toggle of a template adds an entry with the new state. A later toggle flips that entry,
 * and removes it when both the entry and the loaded subscription are accepted.
 */
package com.tt.miniapp.subscribe;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.bytedance.bdp.SubscriptionInfo;
import com.tt.miniapphost.AppBrandLogger;

import java.util.List;

class SubscriptionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SubscriptionSettingsActivity.SubscriptionAdapter adapter;
    final String templateId;
    final SubscriptionInfo subscription;
    final String templateTitle;

    SubscriptionSwitchListener(SubscriptionSettingsActivity.SubscriptionAdapter adapter, String templateId, SubscriptionInfo subscription, String templateTitle) {
        this.adapter = adapter;
        this.templateId = templateId;
        this.subscription = subscription;
        this.templateTitle = templateTitle;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppBrandLogger.info("SubscriptionSettingsActivity", "templateId = " + templateId + " onCheckChanged: " + isChecked);

        int index = -1;
        String keyTemplateId = templateId;
        List<SubscriptionInfo> subscriptions = adapter.activity.changedSubscriptions;
        // This is a linear search by template id, and index stays -1 when the template has no
        // pending change.
        for (int i = 0; i < subscriptions.size(); i++) {
            SubscriptionInfo subscriptionInfo = subscriptions.get(i);
            if (TextUtils.equals(subscriptionInfo.getTplId(), keyTemplateId)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            SubscriptionInfo info = adapter.activity.changedSubscriptions.get(index);
            info.toggleAccepted();
            // For a template loaded as accepted, turning it off adds an entry holding false, and
            // turning it on again flips the entry to true and removes it. For one loaded as not
            // accepted, going on and then off leaves an entry holding false.
            if (info.isAccepted()) {
                if (subscription.isAccepted()) {
                    adapter.activity.changedSubscriptions.remove(index);
                }
            }
        } else {
            adapter.activity.changedSubscriptions.add(new SubscriptionInfo(templateId, templateTitle, isChecked));
        }
    }
}
