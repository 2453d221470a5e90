/*
 * Builds the shortcut prompt dialog on the main thread. It holds a title, two tip lines that
 * include the launched app's name, a clickable "more" entry, and setting and know buttons, all
 * styled from app resources. The assembled config goes to DialogActionListener.create together
 * with a ShortcutDialogCallback, and the caller's ShortcutDialogListener is passed into both
 * callbacks. A single static LocaleObserver, made on the first call, tracks the current locale and
 * builds a language label from it.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import androidx.annotation.MainThread;
import androidx.core.content.ContextCompat;

import com.bytedance.bdp.appbase.R;
import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogActionListener;
import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogConfig;
import com.bytedance.bdp.appbase.service.shortcut.dialog.ItemList;
import com.bytedance.bdp.appbase.service.shortcut.dialog.SingleTextItem;
import com.bytedance.bdp.appbase.service.shortcut.dialog.TextItem;
import com.bytedance.bdp.g3.registry.PluginManager;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

class ShortcutDialogFactory {

    /**
     * Shared across calls and set only once, from the first ApiContext passed in. The
     * unsynchronized null check relies on every caller being on the main thread.
     */
    static LocaleObserver observer;

    @MainThread
    static Dialog createShortcutDialog(ApiContext apiContext, ShortcutDialogListener listener) {
        if (observer == null) {
            observer = new LocaleObserver(apiContext);
        }
        // The current activity must be non-null, since every string, color and dimension below is
        // read from it.
        Activity topActivity = apiContext.getCurrentActivity();

        TextItem titleItem = DialogConfig.createTitleItem(topActivity, topActivity.getString(R.string.bdpapp_m_try_add_short_cut));
        SingleTextItem headerItem = new SingleTextItem(titleItem);

        Tag tag = PluginManager.getInstance().getService(MiniAppInfoProvider2.class).getLaunchParams();

        // The launch params must be an AppConfig2, otherwise this cast throws; the same object is
        // also passed to ShortcutTutorialCallback.
        String appName = ((AppConfig2) tag).appName;
        List<TextItem> items = DialogConfig.createContentItems(topActivity,
                new String[]{topActivity.getString(R.string.bdpapp_m_short_cut_tip1, appName), topActivity.getString(R.string.bdpapp_m_short_cut_tip2)});

        TextItem moreItem = new TextItem.Builder().setText(topActivity.getString(R.string.bdpapp_m_short_cut_more)).setTextColor(ContextCompat.getColor(topActivity, R.color.bdpapp_m_ssxinlanse2)).setTextSize(topActivity.getResources().getDimension(R.dimen.bdpapp_m_text_size_16)).setClickListener(new ShortcutTutorialCallback((AppConfig2) tag, topActivity, listener)).build();
        // This adds to the list returned by createContentItems, so that list must accept
        // additions; the more entry ends up after the two tips.
        items.add(moreItem);

        ItemList listItem = new ItemList(items, true, Gravity.START);
        TextItem setting = new TextItem.Builder().setText(topActivity.getString(R.string.bdpapp_m_setting)).setTextColor(ContextCompat.getColor(topActivity, R.color.bdpapp_m_black_1)).setTextSize(topActivity.getResources().getDimension(R.dimen.bdpapp_m_text_size_16)).build();
        SingleTextItem leftItem = new SingleTextItem(setting);
        TextItem know = new TextItem.Builder().setText(topActivity.getString(R.string.bdpapp_m_know)).setTextSize(topActivity.getResources().getDimension(R.dimen.bdpapp_m_text_size_16)).setTextColor(ContextCompat.getColor(topActivity, R.color.bdpapp_m_black_1)).build();
        SingleTextItem rightItem = new SingleTextItem(know);

        DialogConfig dialogConfig = new DialogConfig(headerItem, listItem, topActivity, leftItem, rightItem);
        // Unlike the more entry, the setting and know buttons get no click listener of their own.
        return DialogActionListener.create(dialogConfig, new ShortcutDialogCallback(topActivity, listener));
    }

    interface ShortcutDialogListener {
        void onConfirm();

        void onItemSelected(int position);
    }

    static class LocaleObserver implements LocaleChangeListener {
        private ApiContext context;
        /**
         * Starts as English and changes only through onLocaleChanged. It is volatile so that a
         * value set on one thread is seen by getLanguageLabel on another.
         */
        private volatile Locale currentLocale = Locale.ENGLISH;

        private void observeLocale() {
            Objects.requireNonNull(LocaleManager.getInstance());
        }

        public LocaleObserver(ApiContext apiContext) {
            this.context = apiContext;
            // Registers only if the service reports ready at construction; otherwise it never
            // registers and currentLocale stays English.
            if (PluginManager.getInstance().getService(ReadyStateCheckable.class).isReady()) {
                LocaleManager.getInstance().register(this);
                observeLocale();
            }
        }

        @Override
        public void onLocaleChanged(Locale locale) {
            this.currentLocale = locale;
        }

        /**
         * When not ready, returns the provider's default label. Otherwise it fills the provider's
         * format with the language code; for example, a format of "%s" with Locale.ENGLISH gives
         * "en".
         */
        public String getLanguageLabel() {
            if (!PluginManager.getInstance().getService(ReadyStateCheckable.class).isReady()) {
                return PluginManager.getInstance().getService(LanguageLabelProvider.class).getDefaultLabel();
            }
            return String.format(PluginManager.getInstance().getService(LanguageLabelProvider.class).getLabelFormat(), currentLocale.getLanguage());
        }
    }
}
