/*
 * Generic over the item type T; onItemPicked gives both the index and the item.
 */
package com.bytedance.bdp.serviceapi.defaults.ui.listener;

/** Told the item a one-column picker picked, or that it closed without one. */
public interface BdpNormalPickerCallback<T> {
    void onItemPicked(int index, T item);

    void onCancel();

    void onDismiss();
}
