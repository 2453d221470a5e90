/*
 * Every entry point first gets the ShortcutManager through shortcutManager, which gives null below
 * Android 8, so each one falls back to a negative answer there instead of failing. queryShortcut
 * compares a pinned shortcut with the entity's schema and label. requestPinShortcut and
 * updateShortcut wrap the system calls and log any exception. checkPermission turns a
 * PermissionChecker's state code into exactly one PermissionCallback call. The object holds no
 * state of its own.
 */
package com.bytedance.bdp

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import com.tt.miniapphost.AppBrandLogger

/**
 * Pins, updates and looks up the desktop shortcuts of mini apps through the system
 * ShortcutManager (Android 8 and later).
 */
object ShortcutHelper {
    private const val TAG = "CustomShortcutManagerCompat"
    private const val INSTALL_SHORTCUT_PERMISSION = "com.android.launcher.permission.INSTALL_SHORTCUT"

    /** Whether the shortcut exists on the launcher, and whether it no longer opens its schema. */
    class CheckResult(@JvmField val exist: Boolean, @JvmField val needUpdate: Boolean)

    interface PermissionCallback {
        fun onPermissionGranted()

        /** The launcher gives no way to tell; the request goes ahead. */
        fun onPermissionUndetermined()

        /** result 0: the app lacks the permission; anything else: the launcher refuses. */
        fun onPermissionDenied(result: Int)
    }

    /** Tells whether this app may put shortcuts on the launcher (see ShortcutListenerFactory). */
    interface PermissionChecker {
        /** One of GRANTED, DENIED, ROM_DENIED or UNDETERMINED. */
        fun check(context: Context): Int
    }

    /**
     * These are the codes PermissionChecker.check returns and checkPermission matches;
     * ROM_DENIED's value 2 is also what onPermissionDenied receives.
     */
    const val GRANTED = 0
    const val DENIED = 1
    const val ROM_DENIED = 2
    const val UNDETERMINED = 3

    /**
     * Gives null below API 26 (Android 8), which every caller treats as not supported.
     */
    private fun shortcutManager(context: Context): ShortcutManager? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null
        }
        return context.getSystemService(ShortcutManager::class.java)
    }

    @JvmStatic
    fun isDeviceSupported(context: Context): Boolean {
        // False below Android 8, and false when the default launcher can't pin shortcuts.
        return shortcutManager(context)?.isRequestPinShortcutSupported ?: false
    }

    @JvmStatic
    fun getShortcutId(entity: ShortcutEntity): String = entity.id

    /** Looks the entity's shortcut up among the pinned ones. */
    @JvmStatic
    fun queryShortcut(context: Context, entity: ShortcutEntity): CheckResult {
        val manager = shortcutManager(context) ?: return CheckResult(false, false)
        val shortcutId = getShortcutId(entity)
        // A failing lookup counts as no pinned shortcuts, so the result becomes (false, false)
        // instead of an exception.
        val pinned = try {
            manager.pinnedShortcuts
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "query pinned shortcuts failed", e)
            emptyList<ShortcutInfo>()
        }
        val found = pinned.firstOrNull { it.id == shortcutId } ?: return CheckResult(false, false)
        val schema = found.intent?.dataString
        // Example: a pinned shortcut whose intent data is an older schema, or whose short label
        // differs, gives (true, true). A null intent counts as a different schema unless
        // entity.schema is null too.
        val needUpdate = schema != entity.schema || found.shortLabel?.toString() != entity.label
        return CheckResult(true, needUpdate)
    }

    @JvmStatic
    fun checkShortcut(context: Context, entity: ShortcutEntity): CheckResult = queryShortcut(context, entity)

    /** The launcher answers through intentSender once the user confirms. */
    @JvmStatic
    fun requestPinShortcut(activity: Activity, shortcutInfo: ShortcutInfo, intentSender: IntentSender): Boolean {
        val manager = shortcutManager(activity) ?: return false
        // A false return means no pin request was made.
        if (!manager.isRequestPinShortcutSupported) {
            return false
        }
        return try {
            manager.requestPinShortcut(shortcutInfo, intentSender)
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "requestPinShortcut failed", e)
            false
        }
    }

    /** Without a launch class the shortcut could open nothing, so it is left as it is. */
    @JvmStatic
    fun updateShortcut(context: Context, shortcutInfo: ShortcutInfo, launchClass: String?): Boolean {
        // launchClass is only tested here and is not put into shortcutInfo; the update goes out as
        // it was given.
        if (launchClass.isNullOrEmpty()) {
            return false
        }
        val manager = shortcutManager(context) ?: return false
        return try {
            // The system call's own boolean is returned; an exception becomes false.
            manager.updateShortcuts(listOf(shortcutInfo))
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, "updateShortcuts failed", e)
            false
        }
    }

    /** Without a checker the permission counts as undetermined. */
    @JvmStatic
    fun checkPermission(activity: Activity?, checker: PermissionChecker?, callback: PermissionCallback) {
        if (activity == null || checker == null) {
            callback.onPermissionUndetermined()
            return
        }
        // Example: DENIED (1) reaches the callback as 0 and ROM_DENIED (2) as 2, so the callback
        // can tell a missing app permission from a launcher refusal. UNDETERMINED and any unknown
        // code go to onPermissionUndetermined.
        when (val state = checker.check(activity)) {
            GRANTED -> callback.onPermissionGranted()
            DENIED -> callback.onPermissionDenied(0)
            ROM_DENIED -> callback.onPermissionDenied(state)
            else -> callback.onPermissionUndetermined()
        }
    }

    /** The app-level permission launchers check before adding a shortcut. */
    internal fun hasInstallPermission(context: Context): Boolean {
        // Inside a binder call this tests the calling process; otherwise it tests this app.
        return context.checkCallingOrSelfPermission(INSTALL_SHORTCUT_PERMISSION) == PackageManager.PERMISSION_GRANTED
    }
}
