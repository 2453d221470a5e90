// Stand-in for the UI library's tab builder.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;

public class QMUITabBuilder {
    private CharSequence text;
    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFF000000;
    private int iconPosition;
    private int iconTextGap;

    /** Icon position relative to the text. */
    public QMUITabBuilder f(int iconPosition) {
        this.iconPosition = iconPosition;
        return this;
    }

    /** Normal and selected text colours. */
    public QMUITabBuilder b(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }

    /** Gap between icon and text, in pixels. */
    public QMUITabBuilder g(int gap) {
        this.iconTextGap = gap;
        return this;
    }

    /** The label. */
    public QMUITabBuilder i(CharSequence text) {
        this.text = text;
        return this;
    }

    /** Builds the tab. */
    public QMUITab a(Context context) {
        return new QMUITab(text, normalColor, selectedColor, iconPosition, iconTextGap);
    }
}
