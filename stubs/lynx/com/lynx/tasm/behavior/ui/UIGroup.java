// Stand-in for the renderer's UIGroup: a UI whose view group holds its children's views.
package com.lynx.tasm.behavior.ui;

import android.view.ViewGroup;

import com.lynx.tasm.behavior.LynxContext;

public abstract class UIGroup<T extends ViewGroup> extends LynxUI<T> {
    public UIGroup(LynxContext context) {
        super(context);
    }

    /** Inserts a child at an index. */
    public void a(LynxUI<?> child, int index) {
        child.parent = this;
        if (h0() != null && child.h0() != null && child.h0().getParent() == null) {
            h0().addView(child.h0(), Math.min(index, h0().getChildCount()));
        }
    }

    /** Removes a child. */
    public void b(LynxUI<?> child) {
        if (child.parent == this) {
            child.parent = null;
        }
        if (h0() != null && child.h0() != null && child.h0().getParent() == h0()) {
            h0().removeView(child.h0());
        }
    }
}
