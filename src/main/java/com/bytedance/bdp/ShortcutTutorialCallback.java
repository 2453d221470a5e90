/*
 * Opens the shortcut tutorial page when the shortcut dialog asks for it. The page address joins
 * the observer's language label with the device brand and the app's aid as query values. It is
 * opened through the AuthDialogHost service under the tutorial title, and then the dialog
 * listener, if any, is told that item 0 was chosen.
 */
package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.R;
import com.bytedance.bdp.appbase.service.shortcut.dialog.ShortcutDialog;
import com.bytedance.bdp.g3.registry.PluginManager;

final class ShortcutTutorialCallback implements ShortcutDialog.TutorialListener {
    final AppConfig2 info;
    final Activity activity;
    final ShortcutDialogFactory.ShortcutDialogListener callback;

    ShortcutTutorialCallback(AppConfig2 info, Activity activity, ShortcutDialogFactory.ShortcutDialogListener callback) {
        this.info = info;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onTutorialRequested(String text) {
        String tutorialUrl = ShortcutDialogFactory.observer.getLanguageLabel() + "?phoneBrand=" + DeviceUtils.getBrand() + "&aid=" + info.getAid();
        PluginManager.getInstance().getService(AuthDialogHost.class).openPage(this.activity, tutorialUrl, this.activity.getString(R.string.bdpapp_m_shortcut_tutorial), false);
        if (callback != null) {
            callback.onItemSelected(0);
        }
    }
}
