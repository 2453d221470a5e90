/*
 * Returns an entry's cached record at once. When that record is older than the expiration window,
 * it also refreshes the record on a background thread. The refresh builds a settings request from
 * the app info, the extra params and the record's context infos. It replaces the entry's record
 * only when the response is enabled. The caller of a stale entry gets the old record now, and a
 * later call can see the new one.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CacheRefreshHandler implements LaunchEngineFactory {

    @Override
    public CacheRecord createEngine(@NonNull final Context context,
                                    @NonNull final Map<String, String> params,
                                    final CacheEntry entry,
                                    final MiniAppInfoProvider2 appInfo,
                                    final ComponentFactory componentFactory,
                                    final long expiration) {
        // Assumes the entry is a CacheEntryImpl; any other implementation throws
        // ClassCastException here.
        CacheEntryImpl cache = (CacheEntryImpl) entry;
        CacheRecord record = cache.getRecord();
        long lastUpdateTime = record.getLastUpdateTime();
        // Age is measured in milliseconds against expiration. For example, a record updated 5000
        // ms ago with expiration 3000 is stale and triggers a refresh. With expiration 0, any
        // record updated in the past is stale.
        boolean isFresh = (System.currentTimeMillis() - lastUpdateTime) < expiration;
        if (!isFresh) {
            // refresh the cached record in the background
            ThreadUtils2.runInBackground(new Runnable() {
                @Override
                public void run() {
                    CacheRecord cacheRecord = null;
                    SettingsResponse response = componentFactory.createView(context, new SettingsUrlBuilder.Builder(appInfo)
                            .setExtraParams(params)
                            .setCtxInfos(cache.getRecord().getContextInfos())
                            .build());

                    // A disabled response leaves the existing record in place.
                    if (response.enabled) {
                        cacheRecord = new CacheRecord();
                        cacheRecord.setContextInfos(response.contextInfos);
                        cacheRecord.setVideoInfo(response.videoInfo);
                        cacheRecord.setSettings(response.settings);
                        cacheRecord.setTimestamp(System.currentTimeMillis());
                    }

                    if (cacheRecord != null) {
                        cache.setRecord(cacheRecord);
                    }
                    cache.getRecord();
                }
            });
        }
        // Returned without waiting for the background refresh.
        return record;
    }

}
