/*
 * Shows the plagiarism tip dialog on click. It hides the soft keyboard, then after 100 ms opens
 * ReportTipDialog with the plagiarize description and the helper's tip title.
 */
package com.tt.miniapp.feedback.report;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.ThreadUtils2;
import com.tt.miniapp.R;
import com.tt.miniapp.util.KeyboardUtil;
import com.tt.miniapphost.util.ResourceUtil;

class ReportPlagiarismClickListener implements View.OnClickListener {
    final ReportFragment fragment;

    ReportPlagiarismClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // tipShowing ignores repeat clicks during the delay. It is cleared just before the dialog
        // is built, so a later click can show it again.
        if (this.fragment.tipShowing) {
            return;
        }
        this.fragment.tipShowing = true;
        KeyboardUtil.hideSoftKeyboard(this.fragment.activity);
        ThreadUtils2.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                ReportPlagiarismClickListener.this.fragment.tipShowing = false;
                ReportTipDialog.newInstance(ResourceUtil.getString(R.string.microapp_m_report_tip_plagiarize_desc), ReportOptionHelper.getTipTitle(), 100).show((FragmentActivity) ReportPlagiarismClickListener.this.fragment.activity);
            }
        }, 100L);
    }
}
