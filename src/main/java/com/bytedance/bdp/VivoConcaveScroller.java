package com.bytedance.bdp;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.tt.miniapphost.AppBrandLogger;

public class VivoConcaveScroller extends BaseScroller {

    @Override
    protected int computeScrollOffset(View view, Rect rect) {
        // the initial threshold of 120 is raised once; a rect bottom of 2208 skips the listener call
        if (this.minHeight == 120) {
            // minHeight becomes 840 after the first pass, so this branch runs only once per
            // instance.
            this.minHeight = this.minHeight + 720;
            AppBrandLogger.log("VivoConcaveWebViewScroller", "rectHeight", (rect.bottom - rect.top));
            // With a bottom of 2208 the height-change callback is skipped and the delta is
            // computed directly.
            if (rect.bottom == 2208) {
                return computeScrollDelta(view, rect);
            } else if (this.scrollListener != null) {
                this.scrollListener.onHeightChanged();
            }
        }
        return computeScrollDelta(view, rect);
    }

    private int computeScrollDelta(View view, Rect rect) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll();
        }
        // Once an offset is applied, further passes defer to adjustScroll instead of adding more.
        if (this.scrollOffset != 0) {
            return adjustScroll(view, rect, 0);
        }
        int measured = measureHeight(view, rect.bottom - rect.top);
        if (measured < this.minHeight) {
            // Negative when measured is below minHeight, e.g. 700 - 840 = -140, which is also
            // accumulated into scrollOffset.
            int delta = measured - this.minHeight;
            this.scrollOffset += delta;
            return delta;
        }
        return 0;
    }

    public VivoConcaveScroller(Context context) {
        super(context);
    }
}
