/*
 * The click handler copies CopySource's text as plain clip data. It then hands the toast to
 * CopyToClipboardTask through ThreadUtils2, so the toast runs on the main thread.
 */
package com.bytedance.bdp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Copies a text to the clipboard when its view is clicked, then shows the success toast on the
 * main thread (CopyToClipboardTask).
 */
class ClipboardCopyListener implements View.OnClickListener {

    /** What is copied, and the context the copy and the toast use. */
    static final class CopySource {
        final Context context;
        final String text;

        CopySource(Context context, String text) {
            this.context = context;
            this.text = text;
        }
    }

    final CopySource parent;

    ClipboardCopyListener(CopySource parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) parent.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast appears.
        if (clipboard == null) {
            return;
        }
        // The clip's label is always "text", whatever text is being copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", parent.text));
        ThreadUtils2.runOnUiThread(new CopyToClipboardTask(this));
    }
}
