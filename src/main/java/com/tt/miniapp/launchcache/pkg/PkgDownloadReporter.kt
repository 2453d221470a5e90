/*
 * Builds and sends mp_download_result events that describe how a package download ended. Both
 * entry points put the same fields: trigger, package name, subpackage type, URL, duration, HTTP
 * status and content length. Failure also sets result_type to fail, adds error_msg and accepts a
 * missing package config.
 */
package com.tt.miniapp.launchcache.pkg

import com.bytedance.bdp.AppConfig
import com.bytedance.bdp.AppRuntimeBase
import com.bytedance.bdp.EventBuilder2
import com.bytedance.bdp.TriggerType
import com.tt.miniapphost.entity.AppInfoEntity

object PkgDownloadReporter {

    /**
     * Unlike reportFailure, this needs a package config, so subpkg_type is always derived.
     */
    fun reportSuccess(
        appInfo: AppRuntimeBase,
        packageConfig: AppConfig.PackageConfig,
        triggerType: TriggerType,
        url: String?,
        duration: Long,
        httpStatus: Int,
        contentLength: Long,
    ) {
        if (appInfo is AppInfoEntity) {
            EventBuilder2("mp_download_result", appInfo)
        } else {
            EventBuilder2("mp_download_result")
        }
            .apply {
                // If the runtime has no app info or no package list, the count falls back to 1,
                // and the package is labelled no_subpkg.
                val subPackageCount = appInfo.getAppInfo()?.packageConfigs?.size ?: 1
                put("request_type", triggerType.requestType)
                put("pkg_name", packageConfig.root)
                put(
                    "subpkg_type", when {
                        subPackageCount == 1 -> "no_subpkg"
                        packageConfig.isIndependent -> "independent"
                        packageConfig.isAppRoot -> "main"
                        else -> "part"
                    }
                )
                put("subpkg_trigger", triggerType)
                put("pkg_compress_type", 1)
                put("url", url)
                put("duration", duration)
                put("result_type", "success")
                put("http_status", httpStatus)
                put(
                    "content_length",
                    if (contentLength >= 0) {
                        contentLength / 1024
                    } else {
                        contentLength
                    }
                )
                send()
            }
    }

    /**
     * BasePkgRequester calls this for both failed and aborted downloads.
     */
    fun reportFailure(
        appInfo: AppRuntimeBase,
        packageConfig: AppConfig.PackageConfig?,
        triggerType: TriggerType,
        url: String?,
        duration: Long,
        mpErrMsg: String,
        httpStatus: Int,
        contentLength: Long,
    ) {
        if (appInfo is AppInfoEntity) {
            EventBuilder2("mp_download_result", appInfo)
        } else {
            EventBuilder2("mp_download_result")
        }
            .apply {
                var subpkgType: String? = null
                // With no package config, subpkg_type stays null and no package count is read.
                if (packageConfig != null) {
                    val subPackageCount = appInfo.getAppInfo()?.packageConfigs?.size ?: 1
                    subpkgType = when {
                        subPackageCount == 1 -> "no_subpkg"
                        packageConfig.isIndependent -> "independent"
                        packageConfig.isAppRoot -> "main"
                        else -> "part"
                    }
                }

                put("request_type", triggerType.requestType)
                // This is null when the package config is absent, so the event still goes out
                // without a package name.
                put("pkg_name", packageConfig?.root)
                put(
                    "subpkg_type", subpkgType
                )
                put("subpkg_trigger", triggerType)
                put("pkg_compress_type", 1)
                put("url", url)
                put("duration", duration)
                put("result_type", "fail")
                put("error_msg", mpErrMsg)
                put("http_status", httpStatus)
                put(
                    "content_length",
                    if (contentLength >= 0) {
                        // This uses the same kilobyte conversion as a success, for example 2048
                        // bytes becomes 2.
                        contentLength / 1024
                    } else {
                        contentLength
                    }
                )
                send()
            }
    }
}
