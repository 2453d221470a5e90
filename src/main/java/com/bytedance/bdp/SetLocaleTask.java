/*
 * Runnable that applies the locale captured at construction to the LocaleManager singleton each
 * time it runs.
 */
package com.bytedance.bdp;

import java.util.Locale;

final class SetLocaleTask implements Runnable {
    final Locale locale;

    SetLocaleTask(Locale locale) {
        this.locale = locale;
    }

    @Override
    public void run() {
        LocaleManager.getInstance().setLocale(locale);
    }
}
