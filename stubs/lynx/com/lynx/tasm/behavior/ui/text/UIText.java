// Stand-in for the renderer's UIText: the UI of a text element, a TextView.
package com.lynx.tasm.behavior.ui.text;

import android.content.Context;
import android.widget.TextView;

import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

public class UIText extends LynxUI<TextView> {
    public UIText(LynxContext context) {
        super(context);
    }

    @Override
    protected TextView createView(Context context) {
        return new TextView(context);
    }
}
