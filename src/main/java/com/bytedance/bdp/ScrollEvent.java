/*
 * Fills a detail event with scroll metrics converted from pixels to density-independent units.
 */
package com.bytedance.bdp;

import com.lynx.tasm.utils.DisplayMetricsHolder;

public class ScrollEvent extends DetailEvent {

    public ScrollEvent(int tag, String eventName) {
        super(tag, eventName);
    }

    public void dispatchScroll(int scrollLeft, int scrollTop, int scrollHeight, int scrollWidth, int deltaX, int deltaY) {
        // Without display metrics nothing is added. Each value is divided by density, so scrollTop
        // 300 at density 3.0 becomes 100.0.
        if (DisplayMetricsHolder.a() == null) {
            return;
        }
        addDetail("scrollLeft", scrollLeft / DisplayMetricsHolder.a().density);
        addDetail("scrollTop", scrollTop / DisplayMetricsHolder.a().density);
        addDetail("scrollHeight", scrollHeight / DisplayMetricsHolder.a().density);
        addDetail("scrollWidth", scrollWidth / DisplayMetricsHolder.a().density);
        addDetail("deltaX", deltaX / DisplayMetricsHolder.a().density);
        addDetail("deltaY", deltaY / DisplayMetricsHolder.a().density);
    }
}
