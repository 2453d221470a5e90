/*
 * Declares the contract only. request answers whether the shortcut exists, tryToAddShortcut adds
 * it when needed, and enqueue queues the request. Each reports through a ShortcutInstallCallback,
 * which may be null.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * The running mini app's desktop shortcut service: checks and adds its shortcut, one request at
 * a time.
 */
abstract class ShortcutService(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    /**
     * Lets callers test support before they call the other methods.
     */
    abstract fun isShortcutSupported(): Boolean

    /** The shortcut of the running app. */
    abstract fun getShortcutData(): ShortcutEntity

    /** Asks whether the shortcut exists (and needs an update); the answer goes to callback. */
    abstract fun request(request: RequestConfig, callback: ShortcutInstallCallback?)

    /** Adds the shortcut unless it is there already. */
    abstract fun tryToAddShortcut(request: RequestConfig, callback: ShortcutInstallCallback?)

    /** Puts the request in the queue of shortcut requests. */
    abstract fun enqueue(request: RequestConfig, callback: ShortcutInstallCallback?)
}
