/*
 * Reacts to the local-test bundle update switch on the debug settings screen by saving its state
 * to the "appbrand_file" preferences, which the activity reads back to set the switch. Turning the
 * switch off also deletes the current app's directory on an IO thread, then shows a restart tip on
 * the main thread once the delete completes.
 */
package com.tt.miniapp.settings;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.bytedance.bdp.Callback2;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.Task;
import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.bytedance.bdp.bdpbase.util.ToastUtil;
import com.tt.miniapp.R;
import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;

class LocalTestSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ProjectSettingsActivity activity;

    LocalTestSwitchListener(ProjectSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the activity sees the new value immediately.
        AppbrandPreferences.getSharedPreferences(activity, "appbrand_file")
                .edit().putBoolean("base_local_test_bundle_update_switch", isChecked)
                .apply();
        if (!isChecked) {
            Task.fromAction(new Releasable() {
                @Override
                public void release() {
                    FileUtil.deleteDir(AppPathUtil.getAppDir(AppbrandContext.getInstance().getAppId()));
                }
            }).setStartAction(ThreadPools.getIoScheduler()).setDisposeAction(ThreadPools.getMainScheduler()).subscribeWith(new Callback2.NoResultCallback<Void>() {
                // A failed delete is ignored, and no toast is shown in that case.
                @Override
                public void onError(@NonNull Throwable throwable) {
                }

                @Override
                public void onSuccess() {
                    ToastUtil.makeText(activity, R.string.microapp_m_tip_localtest_jssdk_upgrade_restart, 1).show();
                }
            });
        }
    }
}
