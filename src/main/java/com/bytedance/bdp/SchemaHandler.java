/*
 * Service contract for showing a dialog, a confirmation dialog and a tip dialog, checking whether
 * the feature is enabled, and opening a page from a URL; the boolean results come from
 * implementations.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public interface SchemaHandler extends BaseService {
    boolean showDialog(Activity activity, String message, MarkerInterface3 callbackItem);

    boolean isEnabled();

    boolean showConfirmDialog(@NonNull Activity activity, @NonNull ApiMarker inputData);

    boolean showTipDialog(@NonNull Activity activity, String message);

    void openPage(Context context, String url, String finalNavUrl, boolean isFirstPage);
}
