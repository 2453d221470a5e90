package com.bytedance.bdp;

import java.lang.ref.WeakReference;

import com.bytedance.bdp.bdpplatform.service.ui.picker.wheel.WheelPickerView;

/**
 * Lazily created singleton holding a weak reference to the current picker, so the holder never
 * keeps the view alive.
 */
public class WheelPickerHolder {
    private WeakReference<WheelPickerView> pickerRef;

    private WheelPickerHolder() {}

    static class InstanceHolder {
        static WheelPickerHolder INSTANCE = new WheelPickerHolder();
    }

    public static WheelPickerHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null if no picker was set or it has been garbage-collected.
     */
    public WheelPickerView getPicker() {
        WeakReference<WheelPickerView> weakReference = this.pickerRef;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    public void setPicker(WheelPickerView picker) {
        this.pickerRef = new WeakReference<>(picker);
    }
}
