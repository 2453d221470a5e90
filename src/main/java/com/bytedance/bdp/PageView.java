/*
 * A plain FrameLayout that carries the global id it was built with; the id is fixed for the view's
 * life and read back through getGlobalId.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * The view that holds an app's page inside a host activity.
 */
public class PageView extends FrameLayout {
    private final int globalId;

    public PageView(@NonNull Context context, int globalId) {
        super(context);
        this.globalId = globalId;
    }

    /** The global id of the page it holds. */
    public int getGlobalId() {
        return globalId;
    }
}
