/*
 * Only a permission that was checked and refused stops the installer; an unchecked permission,
 * like any other state, goes on to initFromConfig.
 */
package com.bytedance.bdp

/**
 * Starts an AutoShortcutInstaller once the shortcut state is known: a refused permission stops
 * it, anything else reads its config and starts the timer.
 */
class HandlerStateCallback(private val installer: AutoShortcutInstaller) : ShortcutUtil.StateCallback {
    override fun onState(state: ShortcutUtil.ShortcutState) {
        if (state.permissionChecked && !state.permissionGranted) {
            installer.requestStop()
            return
        }
        AutoShortcutInstaller.initFromConfig(installer)
    }
}
