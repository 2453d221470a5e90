// Stand-in for the renderer's scroll-view element (x-element LynxScrollView): the UI of a
// scroll-view, a scrolling frame holding its children.
package com.bytedance.ies.xelement;

import android.content.Context;
import android.widget.ScrollView;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.UIGroup;

public class LynxScrollView extends UIGroup<ScrollView> {
    public LynxScrollView(LynxContext context) {
        super(context);
    }

    @Override
    protected ScrollView createView(Context context) {
        return new ScrollView(context);
    }
}
