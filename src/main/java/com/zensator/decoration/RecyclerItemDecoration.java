/*
 * Adds fixed padding around every RecyclerView item through getItemOffsets, and in onDrawOver
 * paints a filled rectangle under each visible child, but only when dividerPaint is non-null. The
 * rectangle's position comes from dividerOffset and dividerHeight, and it is drawn after the
 * items, so it sits on top of them.
 */
package com.zensator.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Item内边距
     **/
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    /**
     * 分割线高度
     */
    private int dividerHeight;

    /**
     * 分割线距离上一个Item的距离
     */
    private int dividerOffset;

    /**
     * 分割线画笔
     */
    private Paint dividerPaint;

    /**
     * Padding values are pixels, applied as offsets on the matching side of every item.
     */
    public RecyclerItemDecoration(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        super();
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The rect is replaced only when some padding is non-zero; with all four at 0 the offsets
        // left by super stay in place.
        if (paddingLeft != 0 || paddingTop != 0 || paddingRight != 0 || paddingBottom != 0) {
            outRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // parent为ViewGroup类型 代表RecyclerView
        // c 代表画布
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Without a paint no divider is drawn, and the decoration only adds spacing.
        if (dividerPaint == null) {
            return;
        }
        // 获取item的个数
        int childCount = parent.getChildCount();

        // Loops over attached children only, which means the laid-out views rather than every
        // adapter position.
        for (int i = 0; i < childCount; i++) {
            // 获取item
            View child = parent.getChildAt(i);

            float left = child.getLeft();
            // The divider starts dividerOffset pixels below the child's bottom edge and is
            // dividerHeight tall; for example, bottom 200, offset 4 and height 2 fill 204 to 206.
            float top = child.getBottom() + dividerOffset;
            float right = child.getRight();
            float bottom = child.getBottom() + dividerOffset + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
