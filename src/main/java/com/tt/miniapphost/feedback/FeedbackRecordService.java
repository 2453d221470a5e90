/*
 * Bound service whose binder starts and stops a screen record through the shared
 * ScreenRecorderManager. A caller binds, calls startRecord with a callback, and later calls
 * stopRecord; each call answers through its callback once, with either the file path or a reason.
 */
package com.tt.miniapphost.feedback;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.bytedance.bdp.ScreenRecorderManager;

import java.io.File;

/**
 * The service that keeps the feedback screen record going while the user reproduces a problem.
 * A record runs from startRecord to stopRecord (ScreenRecorderManager holds it); stopRecord
 * answers the record file's path, or fails when no record was running. Capturing the screen
 * itself needs the system's capture permission, which this service does not hold: the file it
 * names is where the record goes.
 */
public class FeedbackRecordService extends Service {

    private final IFeedbackRecordService.Stub binder = new IFeedbackRecordService.Stub() {
        @Override
        public void startRecord(IFeedbackRecordCallback callback) throws RemoteException {
            // The timestamp in the name gives each record its own file in the cache dir, as in
            // feedback_record_<millis>.mp4.
            File file = new File(getCacheDir(), "feedback_record_" + System.currentTimeMillis() + ".mp4");
            // start returns false while a record is already running, and the new file is then left
            // unused.
            if (ScreenRecorderManager.Holder.INSTANCE.start(file)) {
                callback.onSuccess(file.getAbsolutePath());
            } else {
                callback.onFail("record already started");
            }
        }

        @Override
        public void stopRecord(IFeedbackRecordCallback callback) throws RemoteException {
            // stop returns the running record's file, or null when none was running, and null
            // leads to the failure callback.
            File file = ScreenRecorderManager.Holder.INSTANCE.stop();
            if (file != null) {
                callback.onSuccess(file.getAbsolutePath());
            } else {
                callback.onFail("record not started");
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder instance, so all clients share one record.
        return binder;
    }
}
