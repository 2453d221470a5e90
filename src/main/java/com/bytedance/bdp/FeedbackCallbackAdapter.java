package com.bytedance.bdp;

import android.os.RemoteException;

import com.tt.miniapphost.feedback.IFeedbackCallback;

/**
 * Forwards fail and success results from the feedback binder to the request's callback, if the
 * request has one.
 */
class FeedbackCallbackAdapter extends IFeedbackCallback.Stub {
    final FeedbackRequest request;

    FeedbackCallbackAdapter(FeedbackRequest feedbackRequest) {
        this.request = feedbackRequest;
    }

    @Override
    public void onFail(String str) throws RemoteException {
        // The callback is optional, so a missing one drops the result without throwing.
        if (this.request.callback != null) {
            this.request.callback.onFail(str);
        }
    }

    @Override
    public void onSuccess(String str) throws RemoteException {
        if (this.request.callback != null) {
            this.request.callback.onSuccess(str);
        }
    }
}
