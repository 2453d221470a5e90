/*
 * getShortcutState combines the checker from ShortcutListenerFactory with
 * ShortcutHelper.queryShortcut. checkShortcutState only passes that result to the callback,
 * synchronously, before it returns.
 */
package com.bytedance.bdp

import android.content.Context

/**
 * Reads whether a shortcut can be added (the permission) and whether the app's shortcut exists.
 */
object ShortcutUtil {
    /**
     * permissionChecked is false when the permission cannot be told; exist is false without an
     * entity to look up.
     */
    class ShortcutState(val permissionChecked: Boolean, val permissionGranted: Boolean, val exist: Boolean)

    interface StateCallback {
        fun onState(state: ShortcutState)
    }

    @JvmStatic
    fun getShortcutState(context: Context, entity: ShortcutEntity?): ShortcutState {
        val permission = ShortcutListenerFactory.create().check(context)
        val exist = entity != null && ShortcutHelper.queryShortcut(context, entity).exist
        // Example: on Android 8 and later the checker always answers UNDETERMINED, giving (false,
        // false, exist). Below Android 8 no ShortcutManager is found, so exist is false and the
        // state is (true, granted, false).
        return ShortcutState(
                permission != ShortcutHelper.UNDETERMINED,
                permission == ShortcutHelper.GRANTED,
                exist
        )
    }

    @JvmStatic
    fun checkShortcutState(context: Context, entity: ShortcutEntity?, callback: StateCallback) {
        callback.onState(getShortcutState(context, entity))
    }
}
