// Stand-in for the renderer's LynxView. The real view renders templates through a native engine;
// this plain one is an empty frame.
package com.lynx.tasm;

import android.content.Context;
import android.widget.FrameLayout;

public class LynxView extends FrameLayout {
    public LynxView(Context context) {
        super(context);
    }
}
