// Stand-in for a third-party round widget library's RoundRecyclerView: a RecyclerView whose
// background and rows are clipped to a rectangle with rounded corners (8dp).
package com.meitu.myxj.common.widget.round;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

public class RoundRecyclerView extends RecyclerView {
    private static final float RADIUS_DP = 8f;

    public RoundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
