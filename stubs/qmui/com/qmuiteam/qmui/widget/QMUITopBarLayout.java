// Stand-in for the UI library's top bar: a centred title, a back button on the left and a
// bottom divider.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.d_2;

public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;
    private final View divider;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Height, title size and colours are fixed here and attrs go unread, unlike the library's
        // top bar, which takes them from theme attributes.
        setMinimumHeight(d_2.b(context, 48));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        divider = new View(context);
        divider.setBackgroundColor(0xFFDDDDDD);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /** Sets the title. */
    public TextView l(String text) {
        title.setText(text);
        return title;
    }

    /** Sets the title colour. */
    public void m(int color) {
        title.setTextColor(color);
    }

    /** Sets the bottom divider's insets, height and colour; a height of 0 hides it. */
    public void j(int left, int right, int height, int color) {
        LayoutParams lp = (LayoutParams) divider.getLayoutParams();
        lp.leftMargin = left;
        lp.rightMargin = right;
        lp.height = height;
        divider.setLayoutParams(lp);
        divider.setBackgroundColor(color);
        divider.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton back = new QMUIAlphaImageButton(getContext());
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setBackgroundColor(Color.TRANSPARENT);
        back.setContentDescription("back");
        int size = d_2.b(getContext(), 48);
        addView(back, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        return back;
    }
}
