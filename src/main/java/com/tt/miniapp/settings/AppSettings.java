package com.tt.miniapp.settings;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.ConfigSettings;
import com.tt.miniapphost.AppbrandContext;

/**
 * Pages of the runtime's server the settings may move elsewhere (settings "tt_tma_pages").
 */
public final class AppSettings {
    private enum Key { TT_TMA_PAGES, REPORT_URL }

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    @NonNull
    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The page an app is reported on. */
    @NonNull
    public String getReportUrl() {
        String defaultUrl = ApiEndpoints.getInstance().getBaseUrl() + "/report/list";
        Context context = AppbrandContext.getInst().getApplicationContext();
        return context == null ? defaultUrl : ConfigSettings.getString(context, defaultUrl, Key.TT_TMA_PAGES, Key.REPORT_URL);
    }
}
