/*
 * Contract for a page's native views keyed by the int id the caller passes. Add, update and remove
 * carry the page's params and an optional callback for the result. The two getters are nullable,
 * so callers check for null before using the view.
 */
package com.tt.miniapp.component.nativeview;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * The native views (camera, canvas, map, text area ...) a page places over its web view, by id.
 * params are the page's arguments for the view; callback is the API handler that waits for the
 * outcome, or null.
 */
public interface NativeViewManager {
    void addView(int viewId, String type, Object params, @Nullable Object callback);

    void updateView(int viewId, Object params, @Nullable Object callback);

    void removeView(int viewId, @Nullable Object callback);

    @Nullable
    View getView(int viewId);

    /** The native view with the input focus (a text area), if any. */
    @Nullable
    View getFocusedView();
}
