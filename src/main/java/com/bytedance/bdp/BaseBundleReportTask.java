/*
 * Sends the event whether or not a bundle was unpacked, using info.completed to pick the result
 * and BundleVersionUtil for the version in either case.
 */
package com.bytedance.bdp;

import android.content.Context;

/**
 * Last step: reports how the update run ended ("mp_basebundle_update": success with the new
 * version, or none when no new bundle was there).
 */
class BaseBundleReportTask extends BaseApiTask {
    @Override
    protected void execute(Context context, DownloadTaskInfo info) {
        new EventBuilder2("mp_basebundle_update")
                .put("result", info.completed ? "success" : "none")
                .put("version", BundleVersionUtil.getBaseBundleVersion())
                .send();
    }
}
