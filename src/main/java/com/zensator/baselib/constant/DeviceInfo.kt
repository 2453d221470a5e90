/*
 * Supplies header values from the app context in BaseApplication and from ConfigStore. The device
 * id is made once and then read back from the store, so it stays the same across calls for as long
 * as the store keeps it.
 */
package com.zensator.baselib.constant

import android.annotation.SuppressLint
import android.provider.Settings
import com.zensator.config.ConfigStore
import com.zensator.todo.base.BaseApplication
import java.util.UUID

/**
 * What the request header says about this device: the app version, an id made on first use and
 * kept, and the system's Android id.
 */
object DeviceInfo {
    private const val KEY_DEVICE_ID = "device_id"

    fun getVersionName(): String {
        val context = BaseApplication.context
        // A package without a version name gives an empty string instead of null.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getDeviceId(): String {
        val store = ConfigStore.getInstance()
        // A null or empty stored id counts as missing; a fresh random UUID is then stored and
        // returned.
        return store.getString(KEY_DEVICE_ID, "").takeUnless { it.isNullOrEmpty() }
            ?: UUID.randomUUID().toString().also { store.put(KEY_DEVICE_ID, it) }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        Settings.Secure.getString(BaseApplication.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
