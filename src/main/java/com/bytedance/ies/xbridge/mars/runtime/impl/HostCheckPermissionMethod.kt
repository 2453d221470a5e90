/*
 * Maps a page's permission name to Android permissions and checks each one through
 * PermissionHelper, using the host Context taken from the registry. The result goes to the
 * callback as a status string.
 */
package com.bytedance.ies.xbridge.mars.runtime.impl

import android.Manifest
import android.content.Context
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.method.base.CheckPermissionMethod
import com.bytedance.ies.xbridge.method.model.CheckPermissionParams
import com.bytedance.ies.xbridge.method.model.CheckPermissionResult
import support.common.util.permission.PermissionHelper

/**
 * Answers whether the app holds a permission a page asks about by its name: "permitted" when every
 * system permission behind the name is granted, "denied" otherwise. It asks the user nothing.
 */
class HostCheckPermissionMethod : CheckPermissionMethod() {

    /**
     * Names are matched exactly, so "Camera" is not found. Calendar needs both read and write.
     */
    private val permissions = mapOf(
        "camera" to listOf(Manifest.permission.CAMERA),
        "microphone" to listOf(Manifest.permission.RECORD_AUDIO),
        "location" to listOf(Manifest.permission.ACCESS_FINE_LOCATION),
        "photoAlbum" to listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        "calendar" to listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    )

    override fun execute(params: CheckPermissionParams, callback: PermissionCallback, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
        // Without a host Context nothing can be checked, so the call fails with code 0.
        if (context == null) {
            callback.onFailure(0, "context is null")
            return
        }
        val system = permissions[params.permission]
        // A name missing from the table fails with code -3, with the name in the message.
        if (system == null) {
            callback.onFailure(-3, "permission not supported: " + params.permission)
            return
        }
        // all needs every entry granted, so calendar with only read granted gives "denied".
        val granted = system.all { PermissionHelper.getInstance().checkPermission(context, it) }
        callback.onSuccess(CheckPermissionResult().apply { status = if (granted) "permitted" else "denied" })
    }
}
