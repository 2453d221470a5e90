/*
 * Handles taps on the keyboard's confirm button: each tap sends the EditText's current text to the
 * JS side through ImeServiceImpl, then hides the soft input unless the keyboard was asked to stay
 * open.
 */
package com.tt.miniapp.business.ime;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.tt.miniapphost.AppBrandLogger;

class ImeConfirmClickListener implements View.OnClickListener {
    final ImeServiceImpl imeService;
    final EditText editText;
    /**
     * Comes from showKeyboard's keepKeyboard argument; true skips the hide step after the confirm
     * event.
     */
    final boolean keepKeyboard;
    final Activity activity;

    ImeConfirmClickListener(ImeServiceImpl imeService, EditText editText, boolean keepKeyboard, Activity activity) {
        this.imeService = imeService;
        this.editText = editText;
        this.keepKeyboard = keepKeyboard;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        AppBrandLogger.info("ImeServiceImpl", "Keyboard Confirmation Button Clicked");
        imeService.sendKeyboardConfirmEvent(editText);
        if (!keepKeyboard) {
            imeService.hideSoftInput(editText, activity);
        }
    }
}
