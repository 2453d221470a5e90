/*
 * onItemClick gives the chosen row's position; onCancel carries nothing.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told what was chosen in a list dialog. */
public interface ListDialogListener {
    void onItemClick(int position);

    void onCancel();
}
