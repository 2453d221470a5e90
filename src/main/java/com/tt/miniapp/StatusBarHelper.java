/*
 * Controls an activity's status bar: a static helper switches the icon mode, and an instance built
 * from a Builder makes the bar transparent and, unless translucent is requested, inserts a colored
 * view of status bar height into the decor view and pads the content down by that height.
 * setupStatusBar must run before setStatusBarColor, since it creates the view that the latter
 * recolors.
 */
package com.tt.miniapp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.tt.miniapp.util.DeviceUtil;

import java.lang.reflect.Method;

/**
 * Status bar helper
 */
public class StatusBarHelper {
    private Activity activity;
    private View statusBarView;
    private View contentView;
    /**
     * Top padding of the content view as it was before the status bar height was added.
     */
    private int paddingTop = 0;
    private int color;

    /**
     * isDarkMode true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons; false clears
     * only that bit and keeps the other visibility flags. Below API 23 nothing changes.
     */
    public static void setStatusBarDarkMode(Window window, boolean isDarkMode) {
        if (Build.VERSION.SDK_INT >= 23) {

            int flag = window.getDecorView().getSystemUiVisibility();
            if (isDarkMode) {
                window.getDecorView().setSystemUiVisibility(flag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flag);
            }

            // When DeviceUtil.isMiui() is true, a vendor extra flag is also set by reflection; the
            // mask is the dark mode flag and the value is that flag or 0, so only that bit
            // changes. Reflection failures are printed and ignored.
            if (DeviceUtil.isMiui()) {
                try {
                    Class clazz = window.getClass();
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
                    Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                    extraFlagField.invoke(window, isDarkMode ? darkModeFlag : 0, darkModeFlag);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only the activity and the color are kept; nothing changes on screen until setupStatusBar is
     * called.
     */
    public StatusBarHelper(Activity activity, Builder builder) {
        this.activity = activity;
        this.color = builder.color;
        boolean darkFont = builder.darkFont;
        boolean translucent = builder.translucent;
    }

    public void applyDarkMode(boolean isDarkMode) {
        StatusBarHelper.setStatusBarDarkMode(activity.getWindow(), isDarkMode);
    }

    public void setupStatusBar(boolean translucent) {

        // From API 21 the content is laid out behind a transparent bar that the window draws
        // itself; API 19 and 20 fall back to the translucent status flag; older versions change no
        // window flags.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            View decorView = activity.getWindow().getDecorView();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        View view = new View(activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getStatusBarHeight(activity)));
        view.setBackgroundColor(color);
        statusBarView = view;
        // With translucent false the view is added and the first child of android.R.id.content is
        // pushed down, e.g. original padding 8 and bar height 72 give top padding 80. With no such
        // child the view is still added but no padding changes.
        if (!translucent) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusBarView);
            contentView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

            if (contentView != null) {
                paddingTop = contentView.getPaddingTop();
                contentView.setPadding(contentView.getPaddingLeft(), paddingTop + DeviceUtil.getStatusBarHeight(activity), contentView.getPaddingRight(), contentView.getPaddingBottom());
                statusBarView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * statusBarView is null until setupStatusBar runs; below API 19 the color is ignored.
     */
    public void setStatusBarColor(int color) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public static class Builder {
        /**
         * Defaults are white, dark font and translucent.
         */
        private int color = Color.parseColor("#ffffff");
        private boolean darkFont = true;
        private boolean translucent = true;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setDarkFont(boolean darkFont) {
            this.darkFont = darkFont;
            return this;
        }
    }
}
