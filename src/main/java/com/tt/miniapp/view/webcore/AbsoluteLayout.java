/*
 * Places native component views at fixed pixel positions. onMeasure measures each child with the
 * layout's own specs and takes the size those specs allow. onLayout puts each visible child at its
 * params' x and y plus its top margin, sized as measured. A child whose params are not this
 * class's LayoutParams sits at the origin. checkLayoutParams makes addView convert other params
 * through generateLayoutParams.
 */
package com.tt.miniapp.view.webcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The layer of a page's native components: each child sits at the (x, y) of its layout params,
 * moved down by its top margin. A fixed child keeps its place when the page scrolls.
 */
public class AbsoluteLayout extends ViewGroup {
    public AbsoluteLayout(Context context) {
        super(context);
    }

    /** Lays the child out again after its params changed. */
    public void updateChildLayout(View child) {
        // Both requests are needed: the child's own, and the parent's, since the parent is what
        // positions the child.
        child.requestLayout();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int x = 0;
            int y = 0;
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) params;
                x = lp.x;
                // A fixed child gets this layout's scroll offset added, so it moves with the
                // scroll and stays in view after the next layout pass. For example, y 100,
                // topMargin 20, fixed, scrollY 300 gives top 420.
                y = lp.y + lp.topMargin + (lp.fixed ? getScrollY() : 0);
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int x;
        public int y;
        public boolean fixed;

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
