package com.tt.miniapp.component.game;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A layer over the game surface whose children sit at absolute positions (left, top, width,
 * height in pixels).
 */
public class GameAbsoluteLayout extends FrameLayout {
    public GameAbsoluteLayout(Context context) {
        super(context);
    }

    public void addViewAt(View view, int left, int top, int width, int height) {
        addView(view, params(left, top, width, height));
    }

    public void moveViewTo(View view, int left, int top, int width, int height) {
        view.setLayoutParams(params(left, top, width, height));
    }

    private static LayoutParams params(int left, int top, int width, int height) {
        LayoutParams params = new LayoutParams(width > 0 ? width : LayoutParams.WRAP_CONTENT,
                height > 0 ? height : LayoutParams.WRAP_CONTENT);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }
}
