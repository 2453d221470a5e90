/*
 * A FrameLayout that keeps, from construction, the AbsoluteLayout it belongs in, so code that
 * moves the view elsewhere can put it back. The reference is final and never changes.
 */
package com.tt.miniapp.component.nativeview.video;

import android.content.Context;
import android.widget.FrameLayout;

import com.tt.miniapp.view.webcore.AbsoluteLayout;

/**
 * A page's native video component: the view its player draws in, placed in the page's native
 * layer. Fullscreen lifts it out of that layer; getViewParent tells where it goes back.
 */
public class VideoView extends FrameLayout {
    private final AbsoluteLayout viewParent;

    public VideoView(Context context, AbsoluteLayout viewParent) {
        super(context);
        this.viewParent = viewParent;
    }

    /** The page's native layer this component belongs in. */
    public AbsoluteLayout getViewParent() {
        return viewParent;
    }
}
