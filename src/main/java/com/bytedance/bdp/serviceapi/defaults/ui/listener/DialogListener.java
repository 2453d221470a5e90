/*
 * Two callbacks with no arguments, one for each dialog button.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told which button of a dialog was pressed. */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
