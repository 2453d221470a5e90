package com.bytedance.bdp;

import android.os.RemoteException;

import com.tt.miniapphost.feedback.IFeedbackRecordCallback;

/**
 * Forwards fail and success results from the feedback binder to the manager's pending callback, if
 * the manager has one.
 */
class FeedbackCallbackAdapter extends IFeedbackRecordCallback.Stub {
    final FeedbackRecordServiceManager request;

    FeedbackCallbackAdapter(FeedbackRecordServiceManager feedbackRequest) {
        this.request = feedbackRequest;
    }

    @Override
    public void onFail(String str) throws RemoteException {
        // The callback is optional, so a missing one drops the result without throwing.
        if (this.request.pendingCallback != null) {
            this.request.pendingCallback.onFail(str);
        }
    }

    @Override
    public void onSuccess(String str) throws RemoteException {
        if (this.request.pendingCallback != null) {
            this.request.pendingCallback.onSuccess(str);
        }
    }
}
