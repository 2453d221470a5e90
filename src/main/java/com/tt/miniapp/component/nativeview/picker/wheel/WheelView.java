/*
 * Draws a vertical wheel as a plain View. selectedIndex is the item at the centre, and scrollY is
 * how far the drag has moved the wheel from that rest position. Dragging changes scrollY, and each
 * time it passes half an item height it shifts selectedIndex by one and pulls scrollY back by a
 * whole item, so the centre row follows the finger. On release an animator brings scrollY back to
 * 0, and a WheelItemSelectTask is posted for this view. With cycling on, indexes wrap modulo the
 * item count.
 */
package com.tt.miniapp.component.nativeview.picker.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items turned by dragging: the item in the middle is the selected one, drawn larger
 * and in the selected colour between two divider lines; `offset` items show above and below it.
 * When the wheel settles its listeners hear the selection.
 */
public class WheelView extends View {
    /** Told the index the wheel settled on. */
    public interface OnItemSelectListener {
        void onSelected(int selectedIndex);
    }

    /** Told the wheel settled (by the user or not), with the index and the item's name. */
    public interface OnWheelListener {
        void onWheeled(boolean isUserScroll, int index, String item);
    }

    /** The lines around the selected item. */
    public static class DividerConfig {
        public boolean visible = true;
        public int color = 0xFFE5E5E5;
        public float thickness = 1f;
    }

    List<Object> items = new ArrayList<>();
    int selectedIndex;
    @Nullable
    OnItemSelectListener onItemSelectListener;
    @Nullable
    OnWheelListener onWheelListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height is textSize times this value. The setter keeps it at 1 or more so rows never
     * overlap.
     */
    private float lineSpaceMultiplier = 2f;
    /**
     * Only a positive value narrows the width used for auto-fit; -1 and 0 mean no padding.
     */
    private int textPadding = -1;
    private float textSize;
    private float outTextSize;
    private int unselectedColor = 0xFF999999;
    private int selectedColor = 0xFF222222;
    private DividerConfig dividerConfig = new DividerConfig();
    private int offset = 3;
    /**
     * Cycling is off by default, so the wheel stops at its first and last items.
     */
    private boolean cycleDisabled = true;
    private boolean textSizeAutoFit = true;
    private float scrollY;
    private float lastY;
    @Nullable
    private ValueAnimator settle;

    public WheelView(Context context) {
        super(context);
        textSize = sp(17);
        outTextSize = sp(15);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setTextPadding(int padding) {
        textPadding = padding;
    }

    public void setTextSize(float sizeSp) {
        textSize = sp(sizeSp);
        requestLayout();
    }

    public void setOutTextSize(float sizeSp) {
        outTextSize = sp(sizeSp);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    public void setTextColor(int unselected, int selected) {
        unselectedColor = unselected;
        selectedColor = selected;
        invalidate();
    }

    public void setDividerConfig(@Nullable DividerConfig config) {
        dividerConfig = config != null ? config : new DividerConfig();
        invalidate();
    }

    public void setOffset(int offset) {
        // At least one row always shows on each side of the selected one.
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setCycleDisable(boolean disabled) {
        cycleDisabled = disabled;
    }

    /** Columns share the width by weight (the picker sets their layout params). */
    public void setUseWeight(boolean useWeight) {
        requestLayout();
    }

    /** Long items shrink to fit the wheel's width. */
    public void setTextSizeAutoFit(boolean autoFit) {
        textSizeAutoFit = autoFit;
        invalidate();
    }

    public void setItems(@Nullable List<?> items) {
        // The list is copied, so later changes to the caller's list do not reach the wheel.
        // selectedIndex is clamped to the new range, which is 0 for an empty list, and any drag
        // offset is dropped.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        selectedIndex = Math.min(selectedIndex, Math.max(0, this.items.size() - 1));
        scrollY = 0;
        invalidate();
    }

    public void setSelectedIndex(int index) {
        // An empty list pins the index to 0 and returns without a redraw.
        if (items.isEmpty()) {
            selectedIndex = 0;
            return;
        }
        // Clamped into range: with 5 items, -2 becomes 0 and 9 becomes 4.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        scrollY = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(@Nullable OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setOnWheelListener(@Nullable OnWheelListener listener) {
        onWheelListener = listener;
    }

    private float itemHeight() {
        return textSize * lineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits 2 * offset + 1 rows. At textSize 34 px, multiplier 2 and offset 3 that
        // is 68 * 7 = 476 px, unless the parent's measure spec limits it.
        int height = (int) (itemHeight() * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String textOf(Object item) {
        return item instanceof com.bytedance.bdp.WheelItem ? ((com.bytedance.bdp.WheelItem) item).getName() : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        int count = items.size();
        // One extra row is drawn past offset on each side, so a row sliding in during a drag is
        // already painted.
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = selectedIndex + i;
            // With cycling off, out-of-range rows are skipped before the count check. With cycling
            // on and an empty list, the break stops the loop before the modulo by zero below.
            if (cycleDisabled && (index < 0 || index >= count)) {
                continue;
            }
            if (count == 0) {
                break;
            }
            // This wrap also handles negative indexes: with count 5, index -2 gives ((-2 % 5) + 5)
            // % 5 = 3.
            index = ((index % count) + count) % count;
            float y = centerY + i * itemHeight + scrollY;
            // Whichever row lies within half an item of the centre is drawn selected, so the
            // highlight moves during a drag rather than only after it settles.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(center ? selectedColor : unselectedColor);
            paint.setTextSize(center ? textSize : outTextSize);
            String text = textOf(items.get(index));
            float padding = textPadding > 0 ? textPadding : 0;
            float available = getWidth() - padding * 2;
            if (textSizeAutoFit) {
                // The text shrinks one pixel at a time until it fits the width or reaches 8 px.
                while (paint.measureText(text) > available && paint.getTextSize() > 8) {
                    paint.setTextSize(paint.getTextSize() - 1);
                }
            }
            float x = (getWidth() - paint.measureText(text)) / 2;
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // y.
            canvas.drawText(text, x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        // The dividers are drawn after the text, half a row above and below the centre, framing
        // the selected row.
        if (dividerConfig.visible) {
            paint.setColor(dividerConfig.color);
            paint.setStrokeWidth(dividerConfig.thickness);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are not consumed and pass on.
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running settle, so the wheel stays where the finger caught
                // it.
                if (settle != null) {
                    settle.cancel();
                }
                lastY = event.getY();
                // This stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                // With itemHeight 68 and scrollY 80, 80 > 34, so scrollY becomes 12 and the index
                // drops by one. At the first item with cycling off the loop does not run, so
                // scrollY keeps growing until the settle pulls it back.
                while (scrollY > itemHeight / 2 && (selectedIndex > 0 || !cycleDisabled)) {
                    scrollY -= itemHeight;
                    selectedIndex = cycleDisabled ? selectedIndex - 1 : (selectedIndex - 1 + items.size()) % items.size();
                }
                while (scrollY < -itemHeight / 2 && (selectedIndex < items.size() - 1 || !cycleDisabled)) {
                    scrollY += itemHeight;
                    selectedIndex = cycleDisabled ? selectedIndex + 1 : (selectedIndex + 1) % items.size();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The settle animates from the current offset to 0 over 150 ms, redrawing on each
                // frame. The task is posted at once and does not wait for the animation to end.
                settle = ValueAnimator.ofFloat(scrollY, 0f);
                settle.setDuration(150);
                settle.addUpdateListener(animation -> {
                    scrollY = (float) animation.getAnimatedValue();
                    invalidate();
                });
                settle.start();
                post(new WheelItemSelectTask(this));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
