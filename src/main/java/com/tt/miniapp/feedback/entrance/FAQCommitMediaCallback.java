/*
 * Receives picked media for the commit fragment and starts one upload per entity, in list order. A
 * null or empty pick does nothing. So do a cancel and a failure.
 */
package com.tt.miniapp.feedback.entrance;

import com.bytedance.bdp.MediaChooser.MediaChooseListener;
import com.tt.miniapphost.entity.MediaEntity;

import java.util.List;

class FAQCommitMediaCallback implements MediaChooseListener {

    final FAQCommitFragment fragment;

    FAQCommitMediaCallback(FAQCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaPicked(List<MediaEntity> mediaEntities) {
        if (mediaEntities != null && !mediaEntities.isEmpty()) {
            for (MediaEntity media : mediaEntities) {
                fragment.uploadMedia(media);
            }
        }
    }

    @Override
    public void onCancel() {
        //do nothing
    }

    @Override
    public void onFail(String msg) {
        //do nothing
    }
}
