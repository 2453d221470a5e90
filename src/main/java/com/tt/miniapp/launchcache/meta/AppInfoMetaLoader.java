/*
 * Copies the app ids, then on the given scheduler asks for each app's current meta with blocking
 * requests made one after another. All the results are reported together.
 */
package com.tt.miniapp.launchcache.meta;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.bdp.Scheduler;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fetches the current metas of several apps on a scheduler, one request per app.
 */
public class AppInfoMetaLoader {
    /** The metas are asked for in the runtime's context, whatever context is given. */
    public AppInfoMetaLoader(@NonNull Context context) {
    }

    public void load(@NonNull final Collection<String> appIds, @NonNull Scheduler scheduler,
            @NonNull final AppInfoMetaCallback callback) {
        // The ids are copied, so changes the caller makes to the collection after load returns
        // don't affect the batch.
        final List<String> ids = new ArrayList<>(appIds);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                // An empty batch is reported as a failure on the scheduler, not at once.
                if (ids.isEmpty()) {
                    callback.onFailure("no app ids");
                    return;
                }
                List<AppInfoMetaResult> results = new ArrayList<>();
                for (String appId : ids) {
                    AppInfoEntity appInfo = AppInfoMeta.requestAppInfo(appId, AppInfoEntity.VERSION_TYPE_CURRENT);
                    // An app whose meta didn't come still gets a result, with null info and "no
                    // meta", so one bad app never fails the batch.
                    results.add(new AppInfoMetaResult(appId, appInfo, appInfo == null ? "no meta" : null));
                }
                callback.onSuccess(results);
            }
        });
    }
}
