/*
 * Static argument checks used across the IPC package; both checkNotNull forms hand back their
 * argument, so a check can wrap an assignment or a list add, as Builder.addCallAdapterFactory
 * does.
 */
package com.bytedance.bdp.bdpbase.ipc;

/**
 * Argument checks of the IPC classes.
 */
final class Checks {

    private Checks() {
    }

    static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }

    static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
