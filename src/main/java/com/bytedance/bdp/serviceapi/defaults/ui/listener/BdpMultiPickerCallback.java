/*
 * onWheeled gives one column's new index and that column's data; onConfirm gives the chosen
 * indexes as an int array.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told what a multi-column picker did: a column turned, the choice confirmed, or none made. */
public interface BdpMultiPickerCallback {
    void onWheeled(int column, int index, Object columnData);

    void onConfirm(int[] indexes);

    void onCancel();

    void onDismiss();
}
