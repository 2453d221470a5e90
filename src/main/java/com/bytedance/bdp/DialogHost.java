/*
 * Lets a dialog reach what owns it: to close it, to report a change, and to pass a cancel on.
 */
package com.bytedance.bdp;

/**
 * What owns a dialog and hears of it: its close button dismisses it and reports the change, and a
 * cancel (back key, outside touch) is passed on.
 */
public interface DialogHost {
    void dismiss();

    void notifyChanged();

    void onDialogCancelled();
}
