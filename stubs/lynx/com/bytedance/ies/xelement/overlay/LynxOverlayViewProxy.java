// Stand-in for the renderer's overlay element (x-element LynxOverlayViewProxy): the UI of an
// overlay, a frame laid over the page holding its children.
package com.bytedance.ies.xelement.overlay;

import android.content.Context;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxOverlayViewProxy extends UIGroup<FrameLayout> {
    public LynxOverlayViewProxy(LynxContext context) {
        super(context);
    }

    @Override
    protected FrameLayout createView(Context context) {
        return new FrameLayout(context);
    }
}
