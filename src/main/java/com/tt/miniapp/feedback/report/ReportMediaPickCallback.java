/*
 * Starts one ReportFragment.uploadMediaEntity call for each media entity the chooser returns, in
 * list order. A null or empty list does nothing, and cancellation or failure are ignored.
 */
package com.tt.miniapp.feedback.report;

import com.bytedance.bdp.MediaChooser;
import com.tt.miniapphost.entity.MediaEntity;

import java.util.List;

class ReportMediaPickCallback implements MediaChooser.MediaChooseListener {
    final ReportFragment fragment;

    ReportMediaPickCallback(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPicked(List<MediaEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MediaEntity mediaEntity : list) {
            ReportFragment.uploadMediaEntity(this.fragment, mediaEntity);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(String message) {
    }
}
