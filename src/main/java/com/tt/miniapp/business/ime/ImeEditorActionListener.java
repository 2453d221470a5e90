/*
 * Handles the input method's action key for the keyboard EditText. In single-line mode a done,
 * next, go, search or send action sends the confirm event with the current text, and the return
 * value follows consumeEvent for every action id. In multi-line mode it returns false, so the
 * action gets the default handling.
 */
package com.tt.miniapp.business.ime;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class ImeEditorActionListener implements TextView.OnEditorActionListener {
    final ImeServiceImpl imeService;
    final boolean singleLine;
    final EditText editText;
    /**
     * Set from showKeyboard's keepKeyboard, so when the keyboard should stay open the action is
     * reported as handled and the default action handling is skipped.
     */
    final boolean consumeEvent;

    ImeEditorActionListener(ImeServiceImpl imeService, boolean singleLine, EditText editText, boolean consumeEvent) {
        this.imeService = imeService;
        this.singleLine = singleLine;
        this.editText = editText;
        this.consumeEvent = consumeEvent;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (singleLine) {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_SEND
            ) {
                imeService.sendKeyboardConfirmEvent(editText);
            }

            return consumeEvent;
        } else {
            return false;
        }
    }
}
