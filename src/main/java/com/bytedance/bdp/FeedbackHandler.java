package com.bytedance.bdp;

import android.app.Activity;

/**
 * The host's feedback page for a mini app.
 */
public interface FeedbackHandler {
    /** Opens the feedback page for the app; false when the host has none. */
    boolean openFeedback(Activity activity, FeedBackAppInfo feedBackAppInfo);
}
