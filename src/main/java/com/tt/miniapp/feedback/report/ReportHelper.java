/*
 * Answers through ConfigSettings with the application context; without a context it answers that
 * reporting is off and gives -1.
 */
package com.tt.miniapp.feedback.report;

import android.content.Context;

import com.bytedance.bdp.ConfigSettings;
import com.tt.miniapphost.AppbrandContext;

/**
 * Whether the feedback list offers reporting the app, and which of its items is the report entry
 * (settings "tt_tma_report": enable, item_id).
 */
public final class ReportHelper {
    private enum Key { TT_TMA_REPORT, ENABLE, ITEM_ID }

    private ReportHelper() {
    }

    public static boolean isReportEnabled() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        // Passes true as the fallback value; a null context gives false.
        return context != null && ConfigSettings.getBoolean(context, true, Key.TT_TMA_REPORT, Key.ENABLE);
    }

    /** The id of the feedback item that opens the report; -1 when the settings name none. */
    public static long getReportItemId() {
        Context context = AppbrandContext.getInst().getApplicationContext();
        // Passes -1 as the fallback, the same value as the no-context answer.
        return context == null ? -1 : ConfigSettings.getInt(context, -1, Key.TT_TMA_REPORT, Key.ITEM_ID);
    }
}
