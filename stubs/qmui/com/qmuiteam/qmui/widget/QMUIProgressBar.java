// Stand-in for the UI library's progress bar: a filled bar out of a maximum of 100.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    /**
     * The maximum is fixed at 100 here, while the library's progress bar lets its maximum be set.
     */
    private final int max = 100;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(0xFFFFE0CC);
        progressPaint.setColor(0xFFFF5722);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, background);
        canvas.drawRoundRect(0, 0, getWidth() * progress / (float) max, getHeight(), r, r, progressPaint);
    }
}
