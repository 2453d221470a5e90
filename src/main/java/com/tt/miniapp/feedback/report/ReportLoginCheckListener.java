/*
 * Decides, after a login check, whether a report is submitted right away or only after logging in.
 * When the user is logged in with a non-empty user id, the captured view, option, type and content
 * go straight to submitReport. Otherwise the same call is wrapped in a Runnable and handed to
 * ReportFragment.runAfterLogin.
 */
package com.tt.miniapp.feedback.report;

import android.text.TextUtils;
import android.view.View;

import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;

class ReportLoginCheckListener implements AppInfoManager.LoginCheckCallback {
    final ReportFragment fragment;
    final View view;
    final ReportOptionAdapter.ReportOption option;
    final String reportType;
    final String reportContent;

    ReportLoginCheckListener(ReportFragment fragment, View view, ReportOptionAdapter.ReportOption option, String reportType, String reportContent) {
        this.fragment = fragment;
        this.view = view;
        this.option = option;
        this.reportType = reportType;
        this.reportContent = reportContent;
    }

    @Override
    public void onLoginChecked(UserInfo2 userInfo2) {
        // Drops the result if the fragment is gone, so submitReport never runs against a detached
        // UI.
        if (this.fragment.isDetachedOrFinishing()) {
            return;
        }
        boolean isLogin = userInfo2.isLogin;
        if (isLogin && !TextUtils.isEmpty(userInfo2.userId)) {
            this.fragment.submitReport(this.view, this.option, this.reportType, this.reportContent);
        } else {
            // The Runnable reads the same captured fields, so the deferred submission carries
            // exactly the values given at construction.
            ReportFragment.runAfterLogin(this.fragment, new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ReportLoginCheckListener.this.fragment.submitReport(ReportLoginCheckListener.this.view, ReportLoginCheckListener.this.option, ReportLoginCheckListener.this.reportType, ReportLoginCheckListener.this.reportContent);
                }
            });
        }
    }
}
