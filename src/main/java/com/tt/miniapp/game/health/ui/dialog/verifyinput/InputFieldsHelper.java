/*
 * Wires the name and ID-card fields of the verify dialog: each field gets a clear button, a focus
 * listener and a text watcher built around one regex. After every edit, the watcher stores the
 * field's validity as a Boolean tag under the key R.id.btn_submit and asks the dialog to refresh
 * its submit button. The validate methods later read that tag to decide which error to show.
 * Clear-button clicks go to the dialog, which calls fillText back here with the clicked id.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AntiAddictionTracker;
import com.tt.miniapp.util.UIUtils;
import com.tt.minigame.R;

import java.util.regex.Pattern;

public class InputFieldsHelper {

    private VerifyInputDialog dialog;

    // 输入框
    private EditText nameInput;
    private EditText cardInput;

    public InputFieldsHelper(@NonNull VerifyInputDialog dialog, @NonNull View root) {
        this.dialog = dialog;

        final Pattern namePattern = Pattern.compile("^[\\u4e00-\\u9fa5]+(\u00b7[\\u4e00-\\u9fa5]+)*$");
        // Accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or x; e.g. 17 digits
        // plus "X" matches the third branch.
        final Pattern cardPattern = Pattern.compile("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)");

        nameInput = root.findViewById(R.id.et_name);
        final View nameButton = root.findViewById(R.id.iv_name_clear);
        // The dialog is the click listener, so its onClick must route these ids back to fillText.
        nameButton.setOnClickListener(this.dialog);
        nameInput.setOnFocusChangeListener(new FocusListener(nameInput, nameButton));
        nameInput.addTextChangedListener(new InputWatcher(nameInput, nameButton, namePattern));
        AntiAddictionTracker.setupInput(nameInput);

        cardInput = root.findViewById(R.id.et_card);
        View idsButton = root.findViewById(R.id.iv_card_clear);
        idsButton.setOnClickListener(this.dialog);
        cardInput.setOnFocusChangeListener(new FocusListener(cardInput, idsButton));
        cardInput.addTextChangedListener(new InputWatcher(cardInput, idsButton, cardPattern));
        AntiAddictionTracker.setupInput(cardInput);
        // Filters run in array order: this one rejects any chunk that is not digits or X/x, then
        // LengthFilter caps the field at 18 characters, the longest length the card pattern
        // accepts.
        cardInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String srcString = (source == null ? "" : source.toString());
                String dstString = (dest == null ? "" : dest.toString());
                boolean effective = true;
                // One bad character rejects the whole inserted chunk, so pasting "12a4" adds
                // nothing at all.
                for (int i = 0; effective && i < srcString.length(); i++) {
                    char c = srcString.charAt(i);
                    if (!Character.isDigit(c) && 'X' != c && 'x' != c) {
                        effective = false;
                    }
                }
                if (effective) {
                    // Returning null keeps the source text as typed.
                    return null;
                }
                // On rejection, a pure insertion (dstart == dend) becomes "", and a replacement
                // returns the old dest text for that range, so the field stays unchanged.
                return dstart == dend ? "" : dstString.substring(dstart, dend);
            }
        }, new InputFilter.LengthFilter(18)});
    }

    EditText getCardInput() {
        return cardInput;
    }

    /**
     * Only the two clear-button ids are handled, and any other id is ignored. setText fires
     * InputWatcher, so the validity tag and the submit state are recomputed as well.
     */
    void fillText(int buttonId, String text) {
        EditText input;
        if (R.id.iv_card_clear == buttonId) {
            input = cardInput;
        } else if (R.id.iv_name_clear == buttonId) {
            input = nameInput;
        } else {
            return;
        }
        input.setText(text);
    }

    EditText getNameInput() {
        return nameInput;
    }

    /**
     * Falls back to the card field whenever the name field lacks focus, even if neither field has
     * it.
     */
    void hideKeyboard() {
        EditText input = null;
        if (nameInput.hasFocus()) {
            input = nameInput;
        } else {
            input = cardInput;
        }
        UIUtils.hideSoftInput(input, input.getContext());
    }

    /**
     * Returns true after showing an error when the card tag is not TRUE, which also covers a field
     * that was never edited and so has no tag. Empty text gets the "empty" message, and anything
     * else gets the "invalid" one.
     */
    boolean validateCard() {
        if (!Boolean.TRUE.equals(cardInput.getTag(R.id.btn_submit))) {
            VerifyInputDialog dialog;
            int txtId;
            if (TextUtils.isEmpty(cardInput.getText())) {
                dialog = this.dialog;
                txtId = R.string.microapp_g_health_vi_card_empty;
            } else {
                dialog = this.dialog;
                txtId = R.string.microapp_g_health_vi_card_ill;
            }
            dialog.showError(dialog.getString(txtId));
            return true;
        }
        return false;
    }

    /**
     * Same rule as validateCard, using the name field's tag and messages.
     */
    boolean validateName() {
        if (!Boolean.TRUE.equals(nameInput.getTag(R.id.btn_submit))) {
            VerifyInputDialog dialog;
            int txtId;
            if (TextUtils.isEmpty(nameInput.getText())) {
                dialog = this.dialog;
                txtId = R.string.microapp_g_health_vi_name_empty;
            } else {
                dialog = this.dialog;
                txtId = R.string.microapp_g_health_vi_name_ill;
            }
            dialog.showError(dialog.getString(txtId));
            return true;
        }
        return false;
    }

    /**
     * adjustForKeyboard returns this value.
     */
    boolean hasInputFocus() {
        return (nameInput != null && nameInput.hasFocus())
                || (cardInput != null && cardInput.hasFocus());
    }


    /**
     * Shows the clear button only while its field is focused and non-empty. It validates a
     * non-empty field when focus moves from it to the other field, so the error toast appears as
     * the user moves on.
     */
    private class FocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int visiblility = !hasFocus || TextUtils.isEmpty(input.getText()) ? View.INVISIBLE : View.VISIBLE;
            clearButton.setVisibility(visiblility);
            // Requiring one of the two fields to hold focus keeps a move to any other view from
            // raising an error.
            if (!hasFocus && !TextUtils.isEmpty(this.input.getText())
                    && (nameInput.hasFocus() || cardInput.hasFocus())) {
                if (this.input.equals(nameInput)) {
                    validateName();
                } else if (input.equals(cardInput)) {
                    validateCard();
                }
            }
        }

        FocusListener(EditText view, View clear) {
            this.input = view;
            this.clearButton = clear;
        }

        private EditText input;
        private View clearButton;
    }

    /**
     * Runs after every edit: toggles the clear button, stores the pattern result as a Boolean tag
     * under R.id.btn_submit, then refreshes the dialog's submit button.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            String txt = s.toString();

            if (input.hasFocus() && !TextUtils.isEmpty(txt)) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
            // Needs at least two characters and a full pattern match; e.g. the 18-character card
            // "12345678901234567X" is stored as TRUE, while 16 digits are stored as FALSE.
            boolean valid = txt.length() > 1 && this.pattern.matcher(txt).matches();
            input.setTag(R.id.btn_submit, valid);
            dialog.refreshSubmitState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        InputWatcher(EditText input, View clearButton, Pattern pattern) {
            this.input = input;
            this.clearButton = clearButton;
            this.pattern = pattern;
        }

        private EditText input;
        private View clearButton;

        private Pattern pattern;
    }
}
