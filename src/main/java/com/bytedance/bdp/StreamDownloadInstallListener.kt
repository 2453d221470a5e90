/*
 * Callbacks of a background package install. Only onFail and onInstallSuccess must be implemented;
 * the progress, header and stop callbacks default to doing nothing.
 */
package com.bytedance.bdp

/**
 * Outcome of downloading and installing an app's packages in the background (preload, async
 * update): progress, the header, success as installed/total, failure, or a stop.
 */
interface StreamDownloadInstallListener {
    fun onFail(errCode: Message2, errMsg: String)

    fun onInstallSuccess(numerator: Int, denominator: Int)

    fun onProgress(progress: Int) {
    }

    fun onHeaderInfo(packageConfig: AppConfig.PackageConfig, header: Header) {
    }

    fun onStop(closedReason: Int) {
    }
}
