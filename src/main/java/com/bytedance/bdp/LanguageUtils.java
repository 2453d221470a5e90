/*
 * Applies the LocaleManager's current locale to Android resources and builds a language query
 * parameter from its query locale. For an Activity, applyLocale also updates the application
 * context and the window's layout direction. A null locale or context makes applyLocale return
 * without changes.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.tt.miniapphost.AppBrandLogger;

import java.util.Locale;

public class LanguageUtils {
    public static void applyLocale(Context context) {
        Locale current = LocaleManager.getInstance().getCurrentLocale();
        if (current == null) {
            return;
        }

        if (context == null) {
            return;
        }

        updateContextLocale(context, current);

        if (context instanceof android.app.Activity) {
            updateContextLocale(context.getApplicationContext(), current);
            // peekDecorView gives null while the window has no decor view yet, so the direction is
            // set only when one exists.
            View decorViews = ((Activity) context).getWindow().peekDecorView();
            if (decorViews != null) {
                decorViews.setLayoutDirection(LocaleManager.getInstance().isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    private static void updateContextLocale(Context context, Locale locale) {
        if (locale == null) {
            return;
        }

        if (context == null) {
            return;
        }

        Configuration config = context.getResources().getConfiguration();
        if (config == null) {
            return;
        }

        // Both the locale field and setLocale are set before updateConfiguration writes the
        // configuration back with the current display metrics.
        config.locale = locale;
        config.setLocale(locale);

        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static String getLanguageQuery() {
        Locale current = LocaleManager.getInstance().getQueryLocale();
        if (current == null) {
            // With no query locale the result is empty; otherwise an English locale, for example,
            // yields "language=en".
            return "";
        }

        String lang = "language=" + current.getLanguage();
        AppBrandLogger.debug("LanguageUtils", "append query lang:" + lang);
        return lang;
    }

}
