/*
 * Helpers that check ttfile URL prefixes and locate the per-app sandbox directories and the camera
 * directory on storage.
 */
@file:JvmName("SandboxPathUtilsKt")

package com.bytedance.bdp

import android.content.Context
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.tt.miniapphost.util.AppPathUtil
import java.io.File

fun String?.isUserFileUrl(): Boolean {
    return this?.startsWith("ttfile://user") ?: false
}

/**
 * Broader than isUserFileUrl: any string starting with ttfile matches, so every user file URL is
 * also a ttfile URL, and null never matches.
 */
fun String?.isTtFileUrl(): Boolean {
    return this?.startsWith("ttfile") ?: false
}

fun Context.getUserSandboxDir(appId: String): File {
    // A non-empty host identify adds a directory level, giving
    // base/TT/sandbox/user/identify/appId. Otherwise the app id sits directly under user.
    val identify = HostDependManager.getInst().getIdentify()
    val path = "${AppPathUtil.getBaseDir(this)}${File.separator}TT${File.separator}sandbox${File.separator}user${File.separator}${if (TextUtils.isEmpty(identify)) appId else "$identify${File.separator}$appId"}"
    val file = File(path)
    // Missing parent directories are created too, and the File is returned whatever mkdirs
    // reports.
    if (!file.exists()) {
        file.mkdirs()
    }
    return file

}

fun Context.getTempSandboxDir(appId: String): File {
    val identify = HostDependManager.getInst().getIdentify()
    // Same layout and creation rules as getUserSandboxDir, but under temp instead of user.
    val path = "${AppPathUtil.getBaseDir(this)}${File.separator}TT${File.separator}sandbox${File.separator}temp${File.separator}${if (TextUtils.isEmpty(identify)) appId else "$identify${File.separator}$appId"}"
    val file = File(path)
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

fun getCameraDirPath(): String {
    // The 相机 folder is used only on devices whose brand matches vivo, ignoring case, when
    // DeviceUtils reports no DCIM camera directory. Every other case gets DCIM/Camera, and both
    // paths end with a separator.
    val isVivo =
        Build.BRAND.equals("vivo", true) && !DeviceUtils.hasDcimCameraDir()
    return if (isVivo) {
        Environment.getExternalStorageDirectory()
            .toString() + File.separator + "相机" + File.separator
    } else {
        Environment.getExternalStorageDirectory()
            .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
    }
}
