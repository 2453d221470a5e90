/*
 * Hears how a host dialog ended. A host with no dialog falls back to the dismiss path unless
 * onUnsupported is overridden.
 */
package com.bytedance.bdp;

/**
 * Outcome of a host dialog: onResult(0) cancel, onResult(1) confirm, onDismiss when closed
 * otherwise, onUnsupported when the host shows no dialog.
 */
public interface DialogResultListener {
    void onResult(int index);

    void onDismiss();

    default void onUnsupported() {
        onDismiss();
    }
}
