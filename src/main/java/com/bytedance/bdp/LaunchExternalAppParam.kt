/*
 * Immutable value holder for launching an external app by package name and scheme. It also carries
 * a download flag, an optional download URL and a dialog flag. Every property is exposed as a
 * plain Java field, and equality, hashing and the string form cover all six values.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

class LaunchExternalAppParam(
    @JvmField val packageName: String,
    @JvmField val appName: String,
    @JvmField val launchScheme: String,
    @JvmField val downloadIfNotInstall: Boolean,
    @JvmField val downloadUrl: String?,
    @JvmField
    val showDialog: Boolean
) {
    /**
     * Two params are equal only when all six values match; a null downloadUrl equals only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchExternalAppParam) return false

        if (packageName != other.packageName) return false
        if (appName != other.appName) return false
        if (launchScheme != other.launchScheme) return false
        if (downloadIfNotInstall != other.downloadIfNotInstall) return false
        if (downloadUrl != other.downloadUrl) return false
        if (showDialog != other.showDialog) return false

        return true
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + launchScheme.hashCode()
        result = 31 * result + (if (downloadIfNotInstall) 1 else 0)
        // A null downloadUrl contributes 0, the only nullable field handled this way.
        result = 31 * result + (downloadUrl?.hashCode() ?: 0)
        result = 31 * result + (if (showDialog) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "LaunchExternalAppParam(packageName=$packageName, appName=$appName, launchScheme=$launchScheme, downloadIfNotInstall=$downloadIfNotInstall, downloadUrl=$downloadUrl, showDialog=$showDialog)"
    }
}
