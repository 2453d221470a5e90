/*
 * A view a game lays over its surface. It holds either a full-size image child or a full-size text
 * child, chosen once by type. Each applyStyle call redraws its background, opacity and content
 * from a style, and a click goes to whatever callback is set at that moment.
 */
package com.tt.miniapp.component.game;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A button a game places over its surface: a text (type 0) or an image (type 1), drawn by its
 * style. A click runs the click callback.
 */
public class GameButton extends GameComponent {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    private final int type;
    private final TextView textView;
    private final ImageView imageView;
    /**
     * Package-visible, so code in this package can replace the style without a redraw; only
     * applyStyle changes the view.
     */
    GameButtonStyle style;
    private Runnable clickCallback;

    public GameButton(Context context, int type, GameButtonStyle style) {
        super(context);
        this.type = type;
        // Any type other than TYPE_IMAGE gets a text child, and exactly one of the two views is
        // non-null afterwards, which applyStyle relies on.
        if (type == TYPE_IMAGE) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            textView = null;
        } else {
            textView = new TextView(context);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView = null;
        }
        // The listener reads the field on each click, so a callback set later still fires and a
        // null one does nothing.
        setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.run();
            }
        });
        applyStyle(style);
    }

    public int getType() {
        return type;
    }

    public GameButtonStyle getStyle() {
        return style;
    }

    public void setClickCallback(Runnable clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void applyStyle(GameButtonStyle style) {
        this.style = style;
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.backgroundColor);
        background.setCornerRadius(style.borderRadius);
        // Without a positive width no stroke is set, so no border is drawn.
        if (style.borderWidth > 0) {
            background.setStroke(style.borderWidth, style.borderColor);
        }
        setBackground(background);
        setAlpha(style.opacity);
        if (textView != null) {
            textView.setText(style.content);
            textView.setTextColor(style.textColor);
            // fontSize is taken as raw pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.fontSize);
            textView.setGravity(style.textGravity);
        } else {
            GameButtonHelper.loadInto(imageView, style.content);
        }
    }
}
