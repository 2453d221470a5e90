// Stand-in for the UI library's frame layout on a rounded background.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIRoundFrameLayout extends FrameLayout {
    public QMUIRoundFrameLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads none of the round-widget attributes, unlike the library, which draws a rounded
        // background from them.
        setClipToOutline(true);
    }
}
