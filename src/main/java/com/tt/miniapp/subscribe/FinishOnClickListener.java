/*
 * Click handler that finishes the given subscription settings activity whenever its view is
 * clicked, and does nothing else.
 */
package com.tt.miniapp.subscribe;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final SubscriptionSettingsActivity activity;

    FinishOnClickListener(SubscriptionSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
