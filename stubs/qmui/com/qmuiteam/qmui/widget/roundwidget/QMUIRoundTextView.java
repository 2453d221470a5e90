// Stand-in for the UI library's text view on a rounded background.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class QMUIRoundTextView extends AppCompatTextView {
    public QMUIRoundTextView(Context context) {
        this(context, null);
    }

    public QMUIRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
    }
}
