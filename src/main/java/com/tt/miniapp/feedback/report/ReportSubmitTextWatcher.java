/*
 * After every edit, enables the submit button when the content field holds any text, and disables
 * it when the field is empty or absent.
 */
package com.tt.miniapp.feedback.report;

import android.text.Editable;
import android.text.TextUtils;

class ReportSubmitTextWatcher extends ScrollableEditText.SimpleTextWatcher {
    final ReportFragment fragment;

    ReportSubmitTextWatcher(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.submitButton.setEnabled(this.fragment.contentEditText != null && !TextUtils.isEmpty(this.fragment.contentEditText.getText().toString()));
    }
}
