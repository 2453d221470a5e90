package com.bytedance.bdp;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;

/**
 * Process-wide singleton created lazily through the holder class.
 */
public class WeakPickerRegistry {

    /**
     * The JVM loads this holder on the first getInstance call, so creation is thread-safe without
     * locking.
     */
    static class SingletonHolder {
        static WeakPickerRegistry instance = new WeakPickerRegistry();
    }

    private WeakPickerRegistry() {

    }

    public static WeakPickerRegistry getInstance() {
        return WeakPickerRegistry.SingletonHolder.instance;
    }

    /**
     * The picker becomes the current one, held weakly by WheelPickerHolder, so this registry never
     * keeps it alive.
     */
    public void register(MultiColumnWheelPicker picker) {
        WheelPickerHolder.getInstance().setPicker(picker);
    }
}
