/*
 * Pairs an app id with its info or an error text. As AppInfoMetaLoader makes it, error is "no
 * meta" exactly when appInfo is null.
 */
package com.tt.miniapp.launchcache.meta;

import androidx.annotation.Nullable;

import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * One app's meta of a batch: its info, or why it did not come.
 */
public class AppInfoMetaResult {
    public final String appId;
    @Nullable
    public final AppInfoEntity appInfo;
    @Nullable
    public final String error;

    public AppInfoMetaResult(String appId, @Nullable AppInfoEntity appInfo, @Nullable String error) {
        this.appId = appId;
        this.appInfo = appInfo;
        this.error = error;
    }
}
