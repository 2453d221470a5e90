/*
 * Lazily created singleton that holds the current multi-column wheel picker through a weak
 * reference, so the holder alone does not keep the picker alive.
 */
package com.bytedance.bdp;

import java.lang.ref.WeakReference;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;

public class WheelPickerHolder {
    private WeakReference<MultiColumnWheelPicker> pickerRef;

    private WheelPickerHolder() {}

    static class InstanceHolder {
        static WheelPickerHolder INSTANCE = new WheelPickerHolder();
    }

    public static WheelPickerHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null before any setPicker call and after the picker has been garbage collected.
     */
    public MultiColumnWheelPicker getPicker() {
        WeakReference<MultiColumnWheelPicker> weakReference = this.pickerRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public void setPicker(MultiColumnWheelPicker picker) {
        this.pickerRef = new WeakReference<>(picker);
    }
}
