/*
 * A text view that paints a solid black horizontal bar, two pixels tall, across its full width at
 * its vertical center, on top of the normal text. Every constructor prepares the shared paint
 * before any drawing happens, and onDraw lets the superclass draw the text first and then adds the
 * bar.
 */
package com.zensator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ClockTextView extends AppCompatTextView {

    public ClockTextView(Context context) {
        this(context,null);
        initPaint();
    }

    public ClockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ClockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Anti-aliased black fill paint used for the bar; it is created in the constructors so it
     * exists before the first onDraw.
     */
    Paint mPaint;

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
    }

    /**
     * For a measured height of 41, integer division gives 20, so the bar spans y 19 to 21, which
     * is two pixels whatever the height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first so that the bar painted afterwards lies over it.
        super.onDraw(canvas);
        // thin horizontal line through the vertical center
        canvas.drawRect(0,getMeasuredHeight()/2-1, getMeasuredWidth(), getMeasuredHeight()/2+1,mPaint);
    }
}
