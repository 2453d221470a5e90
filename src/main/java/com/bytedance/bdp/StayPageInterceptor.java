/*
 * Intercepts only stay_page events: enabled ones are recorded and always intercepted, and others
 * are intercepted unless consumeRecord returns true.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

public class StayPageInterceptor extends BaseInterceptor {
    public StayPageInterceptor(InterceptorContext getter) {
        super(getter);
    }

    @Override
    public boolean shouldIntercept(@NonNull LoadEvent event) {
        if (!"stay_page".equals(event.eventName)) {
            return false;
        }
        if (event.enabled) {
            addRecord(createRecord(event));
            return true;
        }
        return !consumeRecord(event);
    }
}
