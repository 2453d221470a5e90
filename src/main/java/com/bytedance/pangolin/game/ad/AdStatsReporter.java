/*
 * Reports the outcome of an ad video as a status event.
 */
package com.bytedance.pangolin.game.ad;

import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.JsonBuilder;

public class AdStatsReporter {

    /**
     * inMpSdk is 1 when preload is true, and 0 otherwise.
     */
    public static void reportVideoStatus(int status, boolean preload) {
        ReportUtils.reportStatus("mp_ad_video_status", status, new JsonBuilder()
                .put("inMpSdk", preload ? 1 : 0)
                .build());
    }
}
