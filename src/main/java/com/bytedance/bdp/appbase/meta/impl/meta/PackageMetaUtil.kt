/*
 * Selects the package configs whose root matches exactly, keeping their order. No match gives an
 * empty list.
 */
package com.bytedance.bdp.appbase.meta.impl.meta

import com.bytedance.bdp.AppConfig

/**
 * Reads an app's package list (from its meta).
 */
object PackageMetaUtil {
    /** The packages of a root ("__APP__" for the main package). */
    @JvmStatic
    fun findPackageConfigs(packageConfigs: List<AppConfig.PackageConfig>, root: String): List<AppConfig.PackageConfig> {
        return packageConfigs.filter { it.root == root }
    }
}
