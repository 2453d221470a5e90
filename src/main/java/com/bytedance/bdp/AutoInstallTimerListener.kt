/*
 * Receives ForegroundManager's foreground and background callbacks and forwards each to the
 * installer it wraps: the restart through an instance call, the pause through a static call that
 * takes the installer.
 */
package com.bytedance.bdp

import com.tt.miniapp.manager.ForegroundManager

/**
 * Pauses an AutoShortcutInstaller's countdown while the app is in the background and starts it
 * over when the app comes back.
 */
class AutoInstallTimerListener(private val installer: AutoShortcutInstaller) : ForegroundManager.ForegroundListener {
    override fun onForeground() {
        installer.requestRestart()
    }

    override fun onBackground() {
        AutoShortcutInstaller.requestPause(installer)
    }
}
