/*
 * Registers two services on a context, each keyed by its class and built with the same context it
 * is registered on, the action sheet first.
 */
package com.bytedance.bdp.appbase.ext

import com.bytedance.bdp.ActionSheetProvider
import com.bytedance.bdp.BaseLynxContext
import com.bytedance.bdp.ShortcutFeatureService

/**
 * The base services every app context carries before its own: the action sheet and the
 * host's shortcut switch.
 */
object AppBaseExt {
    @JvmStatic
    fun initContextService(context: BaseLynxContext) {
        context.registerService(ActionSheetProvider::class.java, ActionSheetProvider(context))
        context.registerService(ShortcutFeatureService::class.java, ShortcutFeatureService(context))
    }
}
