/*
 * Called by LocaleManager.setLocale on every change, including a change to null.
 */
package com.bytedance.bdp;

import java.util.Locale;

/**
 * Told the locale the running app switched to.
 */
public interface LocaleChangeListener {
    void onLocaleChanged(Locale locale);
}
