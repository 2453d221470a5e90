/*
 * Reads the launch parameters afresh on every call and keeps no state; the answer rests only on
 * shortcutClassName.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.g3.registry.PluginManager

/**
 * Whether the host lets mini apps put shortcuts on the desktop: it must name the activity a
 * shortcut opens.
 */
class ShortcutFeatureService(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    fun isShortcutEnabled(): Boolean {
        val launchParams = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)?.getLaunchParams()
        // A missing service, launch parameters of another type, or a null or empty class name all
        // give false.
        return !(launchParams as? AppConfig2)?.shortcutClassName.isNullOrEmpty()
    }
}
