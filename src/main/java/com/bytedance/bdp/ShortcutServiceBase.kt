/*
 * Each ShortcutService method is forwarded to one abstract step, so a subclass only fills those
 * steps in. request goes to addShortcutWithCallback, tryToAddShortcut to addShortcutIfNeeded, and
 * enqueue to doAddShortcut. The callback is passed on unchanged, including null.
 */
package com.bytedance.bdp

/**
 * ShortcutService in terms of the steps a host's shortcut handler gives: the host check, the
 * add and query flows, and the shortcut entity of the running app.
 */
abstract class ShortcutServiceBase(context: AbstractProvider) : ShortcutService(context) {
    abstract fun bindBridge(bridge: SingletonProvider)

    abstract fun getBridge(): SingletonProvider?

    /** Whether the host says who it is; without it no shortcut can be made. */
    abstract fun isHostInfoAvailable(): Boolean

    abstract fun addShortcutIfNeeded(request: RequestConfig, callback: ShortcutInstallCallback?)

    abstract fun doAddShortcut(request: RequestConfig, callback: ShortcutInstallCallback?)

    abstract fun showApkGuideDialog(request: MicroAppInfo)

    abstract fun checkAddable(miniApp: MicroAppInfo, callback: IntCallback?)

    abstract fun checkAddShortcutWithAddress()

    abstract fun queryCanAddShortcut(callback: BooleanCallback)

    abstract fun addShortcutWithCallback(request: RequestConfig, callback: ShortcutInstallCallback?)

    abstract fun createShortcutEntity(): ShortcutEntity

    override fun isShortcutSupported(): Boolean {
        // Both conditions must hold. The host check runs first, so the system is not asked when
        // host information is missing. The application context is used, not the caller's.
        return isHostInfoAvailable() && ShortcutHelper.isDeviceSupported(getContext().getApplicationContext())
    }

    /**
     * createShortcutEntity runs on every call; nothing is cached here.
     */
    override fun getShortcutData(): ShortcutEntity = createShortcutEntity()

    override fun request(request: RequestConfig, callback: ShortcutInstallCallback?) {
        addShortcutWithCallback(request, callback)
    }

    override fun tryToAddShortcut(request: RequestConfig, callback: ShortcutInstallCallback?) {
        addShortcutIfNeeded(request, callback)
    }

    override fun enqueue(request: RequestConfig, callback: ShortcutInstallCallback?) {
        doAddShortcut(request, callback)
    }
}
