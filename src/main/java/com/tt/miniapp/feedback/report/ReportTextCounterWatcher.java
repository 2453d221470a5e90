/*
 * Updates the counter label after each edit to the current length over 200, so 37 characters show
 * as "37/200". The fragment argument is not stored.
 */
package com.tt.miniapp.feedback.report;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

class ReportTextCounterWatcher extends ScrollableEditText.SimpleTextWatcher {
    final TextView counterView;
    final EditText editText;

    ReportTextCounterWatcher(ReportFragment fragment, TextView counterView, EditText editText) {
        this.counterView = counterView;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        counterView.setText(editText.getText().toString().length() + "/200");
    }
}
