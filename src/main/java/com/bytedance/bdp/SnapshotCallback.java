/*
 * Cross-process data holder that forwards a snapshot result to a SnapshotListener and logs how
 * long the call took since startTime.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

final class SnapshotCallback extends DataHolderBase {

    final SnapshotListener callback;
    final long startTime;

    SnapshotCallback(SnapshotListener callback, long startTime) {
        super();
        this.callback = callback;
        this.startTime = startTime;
    }

    @Override
    public void handleData(@Nullable CrossProcessDataEntity entity) {
        AppBrandLogger.logMessage("InnerHostProcessCallHandler", "getMiniAppSnapShot finish");
        // The entity is delivered before timing is logged, so the logged duration includes the
        // listener's own work.
        callback.onSnapshot(entity);

        // 打印回调耗时
        AppBrandLogger.logValues("InnerHostProcessCallHandler", "Get a screenshot of the previous littleapp page of the jump chain through the main process duration:", System.currentTimeMillis() - startTime);
    }

    @Override
    public void onReset() {
        // A reset still answers the listener, with a null snapshot.
        callback.onSnapshot(null);
    }
}
