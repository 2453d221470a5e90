/*
 * Attaches the activity-result listener handed over by the media chooser to the fragment's
 * activity result handler, so the chooser's listener takes part in the fragment's result handling.
 */
package com.tt.miniapp.feedback.report;

import com.bytedance.bdp.ActivityResultListener;
import com.bytedance.bdp.MediaChooser;

class ReportMediaActionCallback implements MediaChooser.MediaActionListener {
    final ReportFragment fragment;

    ReportMediaActionCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaResult(ActivityResultListener activityResultListener) {
        this.fragment.activityResultHandler.addListener(activityResultListener);
    }
}
