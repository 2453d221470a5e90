/*
 * Click handler for the title bar close icon; it finishes the settings activity, which plays its
 * custom exit animation.
 */
package com.tt.miniapp.settings;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ProjectSettingsActivity activity;

    CloseClickListener(ProjectSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
