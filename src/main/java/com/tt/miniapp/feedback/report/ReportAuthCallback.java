/*
 * On release, asks the host to log the user in for the fragment's report scene, unless the
 * fragment is already detached or its activity is finishing.
 */
package com.tt.miniapp.feedback.report;

import com.bytedance.bdp.Releasable;
import com.tt.miniapp.manager.AppInfoManager;

class ReportAuthCallback implements Releasable {
    final ReportFragment fragment;

    ReportAuthCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void release() {
        if (this.fragment.isDetachedOrFinishing()) {
            return;
        }
        AppInfoManager.requestLogin(this.fragment.activity, this.fragment.reportScene, null, false, null);
    }
}
