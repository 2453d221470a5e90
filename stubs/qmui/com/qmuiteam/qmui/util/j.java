// Stand-in for the UI library's status-bar helper: a translucent status bar with dark icons.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class j {
    private j() {
    }

    /** Draws the window behind a transparent status bar. */
    public static void n(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status-bar icons over a light page. */
    public static void k(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Only sets the platform light-status-bar flag; the library's helper also handles some
        // vendor systems.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
