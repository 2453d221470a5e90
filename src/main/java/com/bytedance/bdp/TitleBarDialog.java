/*
 * Holds the look of a bottom dialog's title bar, divider and content as package-visible fields
 * with defaults, read by the code that builds the bar. A subclass supplies the content view and
 * the right button's action.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * A bottom dialog with a title bar (left button, title, right button), an optional divider and a
 * content view the subclass makes. Sizes are in dp except dividerHeight (px); a text size of 0
 * keeps the default. The left button closes the dialog; the right button is the subclass's.
 */
public abstract class TitleBarDialog<V extends View> extends BottomActionDialog<V> {
    int backgroundColor = Color.WHITE;
    int titleBarHeight = 44;
    int titleBarBackgroundColor = Color.WHITE;
    int horizontalPadding = 16;
    /**
     * Text color of a button while pressed, an opaque gray given as ARGB like the other colors
     * here.
     */
    int pressedTextColor = 0xFF999999;

    TextView leftButton;
    boolean leftButtonVisible = true;
    String leftButtonText;
    int leftButtonTextColor = 0xFF222222;
    /**
     * The text sizes start at 0, which keeps the default size.
     */
    int leftButtonTextSize;

    View titleView;
    String titleText;
    int titleTextColor = 0xFF222222;
    int titleTextSize;

    TextView rightButton;
    String rightButtonText;
    int rightButtonTextColor = 0xFF222222;
    int rightButtonTextSize;

    boolean dividerVisible = true;
    /**
     * In pixels, unlike the other sizes here, which are in dp.
     */
    int dividerHeight = 1;
    int dividerColor = 0xFFE8E8E8;

    V contentView;
    int contentPaddingHorizontal;
    int contentPaddingVertical;

    public TitleBarDialog(Activity activity) {
        super(activity);
    }

    /** The view under the title bar; made once, on the first show. */
    protected abstract V createContentView();

    /**
     * Overriding this replaces the dismiss, so an override that should still close the dialog must
     * call dismiss itself.
     */
    protected void onLeftButtonClick() {
        dismiss();
    }

    protected abstract void onRightButtonClick();
}
