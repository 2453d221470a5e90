package com.bytedance.bdp;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.tt.miniapphost.AppBrandLogger;

public class VivoConcaveScroller extends BaseScroller {

    @Override
    protected int computeScrollDelta(View view, Rect rect) {
        // the initial threshold of 120 is raised once; a rect bottom of 2208 skips the listener call
        if (this.coverHeight == 120) {
            // coverHeight becomes 840 after the first pass, so this branch runs only once per
            // instance.
            this.coverHeight = this.coverHeight + 720;
            AppBrandLogger.log("VivoConcaveWebViewScroller", "rectHeight", (rect.bottom - rect.top));
            // With a bottom of 2208 the height-change callback is skipped and the delta is
            // computed directly.
            if (rect.bottom == 2208) {
                return computeShift(view, rect);
            } else if (this.lifecycleListener != null) {
                this.lifecycleListener.onHeightChanged();
            }
        }
        return computeShift(view, rect);
    }

    private int computeShift(View view, Rect rect) {
        if (this.lifecycleListener != null) {
            this.lifecycleListener.onScroll();
        }
        // Once an offset is applied, further passes defer to resetScroll instead of adding more.
        if (this.scrollOffset != 0) {
            return resetScroll(view, rect, 0);
        }
        int measured = measureSpace(view, rect.bottom - rect.top);
        if (measured < this.coverHeight) {
            // Negative when measured is below coverHeight, e.g. 700 - 840 = -140, which is also
            // accumulated into scrollOffset.
            int delta = measured - this.coverHeight;
            this.scrollOffset += delta;
            return delta;
        }
        return 0;
    }

    public VivoConcaveScroller(Context context) {
        super(context);
    }
}
