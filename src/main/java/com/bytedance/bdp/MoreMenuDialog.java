/*
 * Builds a dialog anchored at the bottom of the screen that holds a horizontally scrolling row of
 * menu item views, and remembers the menu made for each activity so that items can find and close
 * it. create makes and records a menu, getInstance returns the recorded one or creates it, and
 * show and dismiss act on the dialog.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The more-menu of the title bar's capsule: a panel at the screen's bottom with one entry per menu
 * item (share, shortcut, settings, feedback, about, project mode), each doing its own work when tapped.
 * Items that hide themselves take no room.
 */
public class MoreMenuDialog {
    private final Dialog dialog;

    private MoreMenuDialog(@NonNull Activity activity) {
        List<BaseMenuItem> items = Arrays.asList(new ShareMenuItem(activity), new ShortcutMenuItem(activity),
                new SettingsMenuItem(activity), new FeedbackMenuItem(activity), new AboutMenuItem(activity), new DebugModeMenuItem(activity));
        // Sixteen density-independent pixels converted to screen pixels (48 at density 3), used
        // for the row's padding and for the gap after each item.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        for (BaseMenuItem item : items) {
            MenuItemView view = item.getMenuItem();
            // If an item's view still sits in another parent, such as an earlier menu's row, it is
            // detached first, since a view can have only one parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            row.addView(view, params);
        }
        HorizontalScrollView content = new HorizontalScrollView(activity);
        content.setBackgroundColor(Color.WHITE);
        content.addView(row);
        // keeps this menu reachable while its dialog is shown
        content.setTag(this);

        dialog = new Dialog(activity, R.style.microapp_i_titlemenudialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // This must come before setContentView because Android refuses window features once
            // content is set; gravity and size are set after it.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(content);
        if (window != null) {
            // Anchors the panel at the bottom edge, at full screen width and only as tall as the
            // row.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    public static MoreMenuDialog create(@NonNull Activity activity) {
        MoreMenuDialog menu = new MoreMenuDialog(activity);
        synchronized (MENUS) {
            // Replaces any menu recorded earlier for this activity.
            MENUS.put(activity, new WeakReference<>(menu));
        }
        return menu;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Weak keys let a gone activity's entry be dropped, and weak values mean the map alone never
     * keeps a menu alive.
     */
    private static final Map<Activity, WeakReference<MoreMenuDialog>> MENUS = new WeakHashMap<>();

    /** The menu last made for this activity (its items close it when tapped); made now when none was. */
    @NonNull
    public static MoreMenuDialog getInstance(@NonNull Activity activity) {
        synchronized (MENUS) {
            WeakReference<MoreMenuDialog> ref = MENUS.get(activity);
            MoreMenuDialog menu = ref != null ? ref.get() : null;
            // create locks MENUS again from inside this block; Java monitors are reentrant, so
            // this does not deadlock.
            return menu != null ? menu : create(activity);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
