/*
 * Callback contract for a shortcut install request: onResult delivers a ShortcutInfo describing
 * install state, or null, and onError delivers one ShortcutError.
 */
package com.bytedance.bdp;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShortcutInstallCallback {

    enum ShortcutError {
        PERMISSION_DENY,
        FEATURE_UNSUPPORTED,
        /**
         * 安装快捷方式超时错误
         */
        TIMEOUT,
        FAIL,
        UPDATE_DENY,
    }

    /**
     * Immutable value class; equality and hashing use both flags, so two instances with the same
     * pair are interchangeable.
     */
    final class ShortcutInfo {

        @JvmField
        public final boolean isInstalled;
        @JvmField
        public final boolean isNeedUpdate;


        public ShortcutInfo(boolean installed, boolean isNeedUpdate) {
            this.isInstalled = installed;
            this.isNeedUpdate = isNeedUpdate;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) return true;
            if (!(other instanceof ShortcutInfo)) return false;
            ShortcutInfo shortcutInfo = (ShortcutInfo) other;
            return this.isInstalled == shortcutInfo.isInstalled &&
                    this.isNeedUpdate == shortcutInfo.isNeedUpdate;
        }

        @Override
        public int hashCode() {
            // Combines the flags as 31 * installed + needUpdate, with each flag 0 or 1; installed
            // true and needUpdate false gives 31, so the four pairs map to 0, 1, 31 and 32.
            int result = (isInstalled ? 1 : 0);
            result = 31 * result + (isNeedUpdate ? 1 : 0);
            return result;
        }

        @Override
        @NotNull
        public String toString() {
            return "ShortcutInfo(isInstalled=" + this.isInstalled +
                    ", isNeedUpdate=" + this.isNeedUpdate + ")";
        }
    }

    void onResult(@Nullable ShortcutInfo info);

    void onError(@NotNull ShortcutError error);

}
