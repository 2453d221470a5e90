/*
 * A SwitchCompat whose toggle first asks an optional interceptor and does nothing when the
 * interceptor answers true.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The runtime's on/off switch. A check interceptor may refuse a change (offline, say) before it
 * happens.
 */
public class AppbrandSwitch extends SwitchCompat {
    /** Asked before the switch changes; true blocks the change. */
    public interface CheckInterceptor {
        boolean blockWithoutNetwork();
    }

    @Nullable
    private CheckInterceptor checkInterceptor;

    public AppbrandSwitch(Context context) {
        super(context);
    }

    public AppbrandSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckInterceptor(@Nullable CheckInterceptor checkInterceptor) {
        this.checkInterceptor = checkInterceptor;
    }

    @Override
    public void toggle() {
        // A tap reaches toggle through CompoundButton.performClick, so this check covers user
        // taps. setChecked called from code does not pass through here. With no interceptor set,
        // every toggle goes ahead.
        if (checkInterceptor != null && checkInterceptor.blockWithoutNetwork()) {
            return;
        }
        super.toggle();
    }
}
