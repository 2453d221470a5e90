/*
 * When the media chooser supplies a result listener, adds it to the commit fragment's activity
 * result handler, so that later activity results reach the chooser.
 */
package com.tt.miniapp.feedback.entrance;

import com.bytedance.bdp.ActivityResultListener;
import com.bytedance.bdp.MediaChooser;

class FAQCommitUploadCallback implements MediaChooser.MediaActionListener {

    final FAQCommitFragment fragment;

    FAQCommitUploadCallback(FAQCommitFragment faqCommitFragment) {
        fragment = faqCommitFragment;
    }

    @Override
    public void onMediaResult(ActivityResultListener resultListener) {
        fragment.activityResultHandler.addListener(resultListener);
    }
}
