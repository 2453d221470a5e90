/*
 * Generic over T, the type in which hour and minute arrive; the closing callbacks carry nothing.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told the time a time picker picked, or that it closed without one. */
public interface BdpTimePickerCallback<T> {
    void onTimePicked(T hour, T minute);

    void onCancel();

    void onDismiss();
}
