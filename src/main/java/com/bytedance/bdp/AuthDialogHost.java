/*
 * Contract the host implements so the runtime can hand schemas and web pages over to it.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Host service that opens what a mini app points at outside itself: a schema (after telling the
 * user) or a web page.
 */
public interface AuthDialogHost extends BaseServiceMarker {
    /** False when the host cannot open the schema. */
    boolean showTipDialog(@NonNull Activity activity, @NonNull String schema);

    /**
     * title may be null.
     */
    void openPage(@NonNull Activity activity, @NonNull String url, @Nullable String title, boolean hideShareButton);
}
