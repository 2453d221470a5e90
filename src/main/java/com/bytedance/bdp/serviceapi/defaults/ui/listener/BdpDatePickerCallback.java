/*
 * Generic over T, the type in which year, month and day arrive; onCancel and onDismiss carry no
 * data.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told the date a date picker picked (month and day null when it picks only a year or a month), or that it closed without one. */
public interface BdpDatePickerCallback<T> {
    void onDatePicked(T year, T month, T day);

    void onCancel();

    void onDismiss();
}
