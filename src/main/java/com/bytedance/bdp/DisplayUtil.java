/*
 * Converts between dp and pixels using the application's display density. The density and screen
 * size are loaded lazily on first use, through the application context that PluginManager
 * provides.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.bytedance.bdp.g3.registry.PluginManager;

public class DisplayUtil {
    /**
     * A value of -1 marks the cache as not yet loaded. Only screenWidth is checked, so all three
     * fields are filled together.
     */
    private static int screenWidth = -1;
    private static int screenHeight = -1;
    private static float density = -1;

    public static int dpToPx(double dp) {
        ensureDisplayInfo();
        // For example, dp 10 at density 2.75 gives 27.5, which rounds to 28.
        return (int) Math.round((float) dp * density);
    }

    public static int pxToDp(int px) {
        ensureDisplayInfo();
        // For example, px 28 at density 2.75 gives about 10.18, which rounds to 10.
        return (int) Math.round(px / density);
    }

    private static void ensureDisplayInfo() {
        if (screenWidth < 0) {
            Context app = PluginManager.getInstance().getService(ApplicationProvider.class).getApplication();
            WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            wm.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
            density = app.getResources().getDisplayMetrics().density;
        }

    }
}
