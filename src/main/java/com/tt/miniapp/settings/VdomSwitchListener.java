/*
 * Persists the vdom switch state to the "appbrand_file" preferences under "vdom_version_code", the
 * key ProjectSettingsActivity reads to restore the switch; a toggle does nothing else.
 */
package com.tt.miniapp.settings;

import android.widget.CompoundButton;

import com.tt.miniapp.storage.AppbrandPreferences;

class VdomSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ProjectSettingsActivity activity;

    VdomSwitchListener(ProjectSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppbrandPreferences.getSharedPreferences(activity, "appbrand_file")
                .edit().putBoolean("vdom_version_code", isChecked)
                .apply();
    }
}
