/*
 * A single shared instance keeps the locale in a volatile field. setLocale writes it and then
 * calls every registered listener on the caller's thread. isRtl falls back to the device default
 * locale when none is set.
 */
package com.bytedance.bdp;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The locale the running app asked for (setLocale); null while the app keeps the system's.
 * Pages, queries to the back end and the system info all read it here.
 */
public class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private volatile Locale currentLocale;

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    public void setLocale(Locale locale) {
        currentLocale = locale;
        // The copy-on-write list lets a listener register during this loop without an error, but
        // the new listener misses this change.
        for (LocaleChangeListener listener : listeners) {
            listener.onLocaleChanged(locale);
        }
    }

    /** The locale sent with requests: the app's choice, null when it made none. */
    public Locale getQueryLocale() {
        return currentLocale;
    }

    public boolean isRtl() {
        Locale locale = currentLocale != null ? currentLocale : Locale.getDefault();
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    private final java.util.List<LocaleChangeListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The listener hears each later setLocale. */
    public void register(LocaleChangeListener listener) {
        listeners.add(listener);
    }
}
