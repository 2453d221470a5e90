/*
 * Default host hooks for the mini games; each hook has its own do-nothing default, so a subclass
 * can override any subset. The two boolean hooks return false to tell the caller the action did
 * not happen, while the void hooks give the caller no such signal.
 */
package com.bytedance.pangolin.game.luckycat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.bdpplatform.e.ShareCallback;
import com.bytedance.bdp.image.request.ImageRequestBuilder;
import com.tt.option.share.ShareDialogParam;
import com.tt.option.share.ShareInfoModel;

import java.util.List;

/**
 * What the host app does for the mini games: sharing, the share panel, image preview and image
 * loading. A host overrides what it supports; by default nothing is shared or shown.
 */
public abstract class AbstractGameProvider {

    /**
     * The default ignores every result, so a host that shares through another activity must
     * override this to learn the outcome.
     */
    public void handleActivityShareResult(int requestCode, int resultCode, Intent data) {
    }

    /** Shares; false when the host can't. */
    public boolean share(@NonNull Activity activity, ShareInfoModel model, ShareCallback callback) {
        return false;
    }

    /**
     * The default shows nothing and tells the caller nothing.
     */
    public void showShareDialog(@NonNull Activity activity, ShareDialogParam param) {
    }

    /** Opens the image viewer; false when the host has none. */
    public boolean startImagePreviewActivity(@NonNull Activity activity, @Nullable List<String> urls, int index) {
        return false;
    }

    /**
     * The default serves no request; nothing is loaded for the builder.
     */
    public void loadImage(@NonNull Context context, ImageRequestBuilder builder) {
    }
}
