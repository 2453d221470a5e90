// Stand-in for the UI library's theme attribute helper.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Resolves theme attributes to colours, colour lists or drawables; an unresolved attribute gives 0
 * for a colour, else null.
 */
public final class QMUIResHelper {
    private QMUIResHelper() {
    }

    public static int getAttrColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        return theme.resolveAttribute(attr, value, true) ? value.data : 0;
    }

    public static ColorStateList getAttrColorStateList(Context context, Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) return null;
        if (value.resourceId != 0) return context.getResources().getColorStateList(value.resourceId, theme);
        return ColorStateList.valueOf(value.data);
    }

    public static Drawable getAttrDrawable(Context context, Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null;
        return context.getResources().getDrawable(value.resourceId, theme);
    }
}
