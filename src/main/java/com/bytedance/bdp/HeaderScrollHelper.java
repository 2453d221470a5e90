/*
 * Computes a vertical scroll shift that alternates between applying an offset and undoing it. Each
 * call first notifies the lifecycle listener's onClose. If an offset from an earlier call is still
 * recorded, the call undoes it through resetScroll. Otherwise it scrolls only when the measured
 * space is smaller than coverHeight.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class HeaderScrollHelper extends BaseScroller {
    public HeaderScrollHelper(Context context) {
        super(context);
    }

    @Override // com.bytedance.bdp.BaseScroller
    protected int computeScrollDelta(View v, Rect originalRect) {
        LifecycleListener lifecycleListener = this.lifecycleListener;
        if (lifecycleListener != null) {
            lifecycleListener.onClose();
        }
        // A previous shift is still applied: undo it instead of scrolling further.
        if (this.scrollOffset != 0) {
            return resetScroll(v, originalRect, 0);
        }
        // For example, if measureSpace returns 300 and coverHeight is 500, scroll is -200 and
        // scrollOffset becomes -200. The next call then resets the shift. If the space is at least
        // coverHeight, the call returns 0 and leaves the offset unchanged.
        int upHeight = originalRect.bottom - originalRect.top;
        int scroll = 0;
        int size = measureSpace(v, upHeight);
        int needScroll = size;
        int coverHeight = this.coverHeight;
        if (needScroll < coverHeight) {
            scroll = needScroll - coverHeight;
            this.scrollOffset += scroll;
        }
        return scroll;
    }
}
