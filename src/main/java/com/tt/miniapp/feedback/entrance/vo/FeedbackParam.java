/*
 * Carries the host's aid, name and channel and the current app's id for feedback requests, and
 * builds the query for the image upload path.
 */
package com.tt.miniapp.feedback.entrance.vo;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.feedback.entrance.BaseFAQFragment;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.InitParamsEntity;

/**
 * Who a feedback is about and from: the host (its aid, name, channel) and the running app.
 */
public class FeedbackParam implements BaseFAQFragment.FAQContext {
    private final String aid;
    private final String appName;
    private final String channel;
    @Nullable
    private final String appId;

    public FeedbackParam(String aid, String appName, String channel, @Nullable String appId) {
        this.aid = aid;
        this.appName = appName;
        this.channel = channel;
        this.appId = appId;
    }

    /** The host's and the running app's. */
    @NonNull
    public static FeedbackParam fromRunningApp(@Nullable AppInfoEntity appInfo) {
        // The app id is null when no app info is given; the host values are taken from the init
        // params as they are.
        InitParamsEntity host = AppbrandContext.getInst().getInitParams();
        return new FeedbackParam(host.getAid(), host.getAppName(), host.getChannel(), appInfo != null ? appInfo.appId : null);
    }

    public String getAid() {
        return aid;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    /** The path and query of the image upload, for this host. */
    @NonNull
    public String buildUploadQuery(String aid, String appName, String channel) {
        // The query is built from the arguments, not from this object's fields. Uri.Builder
        // percent-encodes each value, so an appName of "my app" gives app_name=my%20app, and
        // device_platform is always android.
        return "/feedback/image/v1/upload/?" + new Uri.Builder()
                .appendQueryParameter("aid", aid)
                .appendQueryParameter("app_name", appName)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("device_platform", "android")
                .build().getEncodedQuery();
    }
}
