/*
 * Answers an IPC request with the current mini app's snapshot file. release looks up the file for
 * the current activity's app, sends its absolute path under "snapshot", then logs how long that
 * took.
 */
package com.bytedance.bdp;

import com.tt.miniapp.manager.SnapshotManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

import java.io.File;

/**
 * 功能描述：获取快照
 */
final class SnapshotHandler implements Releasable {
    final IpcCallback callback;

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        final MiniappHostBase appbrandContext = AppbrandContext.getInstance().getCurrentActivity();
        File snapshotFile = SnapshotManager.getSnapshotFile(appbrandContext,
                SnapshotManager.getMiniAppKeyName(SnapshotManager.getAppId(appbrandContext)));
        // When no snapshot file is found, a null entity is still sent, so the caller always gets a
        // reply.
        CrossProcessDataEntity entity = null;
        if (snapshotFile != null) {
            entity = new CrossProcessDataEntity.Builder()
                    .put("snapshot", snapshotFile.getAbsolutePath()).build();
        }
        callback.sendResult(entity, true);
        AppBrandLogger.log("InnerMiniAppProcessCallHandler", "getSnapShot duration:", (System.currentTimeMillis() - start));
    }

    SnapshotHandler(IpcCallback callback) {
        this.callback = callback;
    }
}
