/*
 * An ImageView that clips its drawing to a rounded rectangle and strokes the same shape as a
 * border. The setters store a value and invalidate. onDraw rebuilds the path from the current size
 * on every draw, so size changes need no extra handling.
 */
package com.tt.miniapp.component.nativeview.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image with rounded corners (or a round one), and a border around it.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private boolean oval;
    private float borderWidth;

    public RoundedImageView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by half the border width because the stroke is centred on the path.
        // A 4 px border on a 100 x 60 view gives bounds from (2, 2) to (98, 58), keeping the whole
        // stroke inside the view.
        bounds.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        // Oval mode uses half the shorter side as the radius, which gives a circle when the view
        // is square.
        float radius = oval ? Math.min(getWidth(), getHeight()) / 2f : cornerRadius;
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore confine the clip to the image, so the canvas is back to its earlier
        // state for the border that follows.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A zero width skips the stroke, since a stroke width of 0 draws a one-pixel hairline.
        if (borderWidth > 0) {
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        }
    }
}
