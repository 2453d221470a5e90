/*
 * Answers a feedback query about screen recording. The callback gets "ok" while the game recorder
 * reports it is recording, and "fail" otherwise, including when no recorder instance exists.
 */
package com.bytedance.bdp;

import android.os.RemoteException;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.feedback.IFeedbackCallback;

public class ScreenRecordControl {

    public void reportStatus(IFeedbackCallback callback) {
        GameRecordManager recorder = GameRecordManager.getInstance();
        if (recorder != null && recorder.isRecording()) {
            try {
                callback.onSuccess("ok");
            } catch (RemoteException e) {
                // A RemoteException from the callback is only logged, so the caller sees no error.
                AppBrandLogger.printLog(6, "ScreenRecordControl", e.getStackTrace());
            }
        } else {
            try {
                callback.onSuccess("fail");
            } catch (RemoteException e) {
                AppBrandLogger.printLog(6, "ScreenRecordControl", e.getStackTrace());
            }
        }
    }

}
