/*
 * Vertically centers a dialog's content. When run, it posts work to the title view's queue so
 * measured sizes are ready. It then pads whichever of the body text or title holds content so that
 * it sits midway in the anchor view's height. All arithmetic happens in dip and is converted back
 * to pixels for setPadding.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.bdp.bdpbase.util.UIUtils;

final class TextVerticalCentering implements Runnable {

    final TextView titleView;
    final Context context;
    final View anchorView;
    final LinearLayout layout;
    final TextView textView;
    final ScrollView scrollView;

    TextVerticalCentering(TextView titleView, Context context, View anchorView, LinearLayout layout,
                          TextView textView, ScrollView scrollView) {
        this.titleView = titleView;
        this.context = context;
        this.anchorView = anchorView;
        this.layout = layout;
        this.textView = textView;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // Posting defers the measurement until the title view has been laid out; reading heights
        // earlier could give zero.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                int parentHeight = UIUtils.px2dip(context, anchorView.getMeasuredHeight());
                int layoutHeight = UIUtils.px2dip(context, layout.getMeasuredHeight());
                int textLineNum = textView.getLineCount();
                int titleLineNum = titleView.getLineCount();
                int space = 0;
                // Only one of the two text views holds content: pad it equally above and below
                if (textLineNum >= 1 && titleLineNum == 0) {
                    // The scroll view's top padding is cleared first, so the computed space is the
                    // only gap above the text.
                    scrollView.setPadding(scrollView.getPaddingLeft(), 0,
                            scrollView.getPaddingRight(), scrollView.getPaddingBottom());
                    // Content height excludes the text view's own vertical padding, so padding
                    // from an earlier centering does not inflate it.
                    int textHeight = UIUtils.px2dip(context,
                            textView.getMeasuredHeight() - textView.getPaddingTop() -
                                    textView.getPaddingBottom());
                    // Integer division truncates: anchor 301 dp, layout 200 dp and text 40 dp give
                    // a space of 30 dp, used for both top and bottom padding.
                    space = (parentHeight - layoutHeight - textHeight) / 2;
                    textView.setPadding(textView.getPaddingLeft(),
                            (int) UIUtils.dip2px(context, space),
                            textView.getPaddingRight(),
                            (int) UIUtils.dip2px(context, space)
                    );
                } else if (textLineNum == 0 && (titleLineNum == 1 || titleLineNum == 2)) {
                    // The title is centered the same way only when the text view is empty and the
                    // title spans one or two lines. Any other combination leaves padding
                    // untouched.
                    scrollView.setPadding(scrollView.getPaddingLeft(), 0,
                            scrollView.getPaddingRight(), scrollView.getPaddingBottom());
                    int titleHeight = UIUtils.px2dip(context, titleView.getMeasuredHeight() -
                            titleView.getPaddingTop() -
                            titleView.getPaddingBottom());
                    space = (parentHeight - layoutHeight - titleHeight) / 2;
                    titleView.setPadding(titleView.getPaddingLeft(),
                            (int) UIUtils.dip2px(context, space), titleView.getPaddingRight(),
                            (int) UIUtils.dip2px(context, space));
                }
            }
        });
    }
}
