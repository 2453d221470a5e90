package com.bytedance.bdp;

import com.tt.miniapp.component.nativeview.picker.wheel.MultiColumnWheelPicker;

import java.lang.ref.WeakReference;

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
     * Builds only a weak reference to the picker, so this registry never keeps it alive.
     */
    public void register(MultiColumnWheelPicker picker) {
        new WeakReference<>(picker);
    }
}
