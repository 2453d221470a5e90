/*
 * A click handler that finishes the given protocol activity; that activity attaches it to its
 * close button.
 */
package com.tt.miniapp.facialverify;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FacialVerifyProtocolActivity activity;

    CloseClickListener(FacialVerifyProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
