/*
 * Runnable that shows a success toast reading "Copied to Clipboard", using the context reached
 * through the listener's parent.
 */
package com.bytedance.bdp;

class CopyToClipboardTask implements Runnable {
    final  ClipboardCopyListener  outer;

    @Override
    public void run() {
        ToastHelper.ToastBuilder.make(this.outer.parent.context, "Copied to Clipboard", 0L, "success").show();
    }

    CopyToClipboardTask(ClipboardCopyListener listener) {
        this.outer = listener;
    }
}
