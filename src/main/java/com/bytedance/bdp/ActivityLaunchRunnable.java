/*
 * Runnable that calls AppInfoManager.launch with the held activity and the owner's
 * pendingCallback; the callback is read when run() executes, not when the runnable is built, so a
 * later change to the owner's field is picked up.
 */
package com.bytedance.bdp;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.manager.AppInfoManager;

class ActivityLaunchRunnable implements Runnable {
    final FragmentActivity activity;
    final AntiAddictionDialogManager owner;

    ActivityLaunchRunnable(AntiAddictionDialogManager antiAddictionDialogManager, FragmentActivity fragmentActivity) {
        this.owner = antiAddictionDialogManager;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        AppInfoManager.launch(this.activity, this.owner.pendingCallback, null, false, null);
    }
}
