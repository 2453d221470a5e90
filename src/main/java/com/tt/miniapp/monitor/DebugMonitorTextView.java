package com.tt.miniapp.monitor;

import android.content.Context;
import android.widget.TextView;

/**
 * The text view over the game that shows the monitors' figures in debug mode.
 */
public class DebugMonitorTextView extends TextView {
    public DebugMonitorTextView(Context context) {
        super(context);
    }
}
