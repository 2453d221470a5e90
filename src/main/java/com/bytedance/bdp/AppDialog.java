/*
 * A Dialog with no behaviour of its own beyond Android's, built on the given context.
 */
package com.bytedance.bdp;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog of the runtime; its close view dismisses it (DismissOnClickListener).
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
