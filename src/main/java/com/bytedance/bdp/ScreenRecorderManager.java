/*
 * Holds the record in progress as its target file; a null file means none runs. All three methods
 * synchronize on the instance, so the check-and-set in start cannot interleave with stop.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * The feedback screen record of the process: whether one runs, and the file it goes to. The
 * record service (FeedbackRecordService) starts and stops it; ScreenRecordControl reports its
 * state.
 */
public class ScreenRecorderManager {

    /** The one recorder of the process. */
    public static final class Holder {
        /**
         * The nested holder creates the instance only when Holder is first used, and class
         * initialization makes that happen exactly once.
         */
        public static final ScreenRecorderManager INSTANCE = new ScreenRecorderManager();
    }

    @Nullable
    private File recordFile;

    private ScreenRecorderManager() {
    }

    public synchronized boolean isRecording() {
        return recordFile != null;
    }

    /** Starts a record into file; false when one runs already. */
    public synchronized boolean start(@NonNull File file) {
        if (recordFile != null) {
            return false;
        }
        recordFile = file;
        return true;
    }

    /** Stops the record; its file, or null when none ran. */
    @Nullable
    public synchronized File stop() {
        // The file is read and cleared under the lock, so two stop calls never both get it: after
        // start(a), stop() gives a and the next stop() gives null.
        File file = recordFile;
        recordFile = null;
        return file;
    }
}
