/*
 * Forwards feedback requests to the implementation held by BaseInfo when one exists and returns
 * false otherwise; createDelegate supplies no fallback delegate.
 */
package com.bytedance.bdp;

import android.app.Activity;

public class FeedbackHandlerWrapper extends BaseInfo implements FeedbackHandler {
    @Override
    public boolean openFeedback(Activity activity, FeedBackAppInfo feedBackAppInfo) {
        if (hasImpl()) {
            return ((FeedbackHandler) impl).openFeedback(activity, feedBackAppInfo);
        }
        return false;
    }

    @Override
    protected Object createDelegate() {
        return null;
    }
}
