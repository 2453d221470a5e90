// Stand-in for the UI library's tab model: a label with its normal and selected colours.
package com.qmuiteam.qmui.widget.tab;

public class QMUITab {
    final CharSequence text;
    final int normalColor;
    final int selectedColor;
    final int iconPosition;
    final int iconTextGap;

    QMUITab(CharSequence text, int normalColor, int selectedColor, int iconPosition, int iconTextGap) {
        this.text = text;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.iconPosition = iconPosition;
        this.iconTextGap = iconTextGap;
    }

    public CharSequence getText() {
        return text;
    }
}
