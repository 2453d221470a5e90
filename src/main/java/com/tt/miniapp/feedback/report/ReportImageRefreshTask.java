/*
 * Deferred update of the report fragment's image adapter: when run, it passes the captured list
 * and refresh flag to updateImages.
 */
package com.tt.miniapp.feedback.report;

import java.util.List;

class ReportImageRefreshTask implements Runnable {
    final List imageList;
    final ReportFragment fragment;
    final boolean refresh;

    ReportImageRefreshTask(ReportFragment fragment, List imageList, boolean refresh) {
        this.fragment = fragment;
        this.imageList = imageList;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        this.fragment.imageAdapter.updateImages(this.imageList, this.refresh);
    }
}
