/*
 * Declares the two callbacks a media pick goes through: one receives the chosen items, a cancel or
 * a failure message, and the other receives the listener that must get the chooser activity's
 * result.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.entity.MediaEntity;

import java.util.List;

/**
 * Callbacks of the media chooser (album / camera pick).
 */
public interface MediaChooser {
    interface MediaChooseListener {
        void onMediaPicked(List<MediaEntity> list);

        void onCancel();

        void onFail(String message);
    }

    /** Receives the listener that must see the chooser's activity result. */
    interface MediaActionListener {
        void onMediaResult(ActivityResultListener activityResultListener);
    }
}
