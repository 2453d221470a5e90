/*
 * Attaches a load listener to a SubPkgLoader and starts the load when none is running. All of this
 * runs under the loader's monitor, so state checks and updates cannot interleave with other code
 * synchronized on the loader. The listener first receives the events the loader has already
 * passed, then stays in loader.listeners. Only in state 0 does this code pick the source: the
 * existing package file or the next package URL.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.log.BdpLog

internal class DecodeStateRunnable(private val loader: SubPkgLoader, private val listener: LoadListener, private val state: TriggerType) : Runnable {
    override fun run() {
        synchronized(loader) {
            // released
            if (loader.loadState == 102) {
                BdpLog.info("SubPkgLoader", "startDecode, released")
                listener.onFailed(loader.packageConfig, loader.fromLocalFile, null, Message2.LoadErrorCode.LOADTASK_ALREADY_RELEASED, loader.errMsg ?: "released")
                return
            }
            // failed before: start over
            if (loader.loadState == 101) {
                BdpLog.info("SubPkgLoader", "startDecode, reInit")
                loader.loadState = 0
                loader.pkgIndex = -1
                loader.errMsg = null
                loader.fromLocalFile = false
            }

            // Replays past events to a late listener. State 100 passes both checks, so a finished
            // load delivers onStart, onHeaderLoaded, then onSuccess.
            if (loader.loadState >= 1) {
                BdpLog.info("SubPkgLoader", "startDecode, start loaded")
                listener.onStart(loader.packageConfig, loader.fromLocalFile, loader.pkgFile, loader.currentUrl)
            }

            if (loader.loadState >= 2) {
                BdpLog.info("SubPkgLoader", "startDecode, header loaded")
                listener.onHeaderLoaded(loader.packageConfig, loader.headerInfo!!.header!!)
            }

            if (loader.loadState == 100) {
                BdpLog.info("SubPkgLoader", "startDecode, succeed")
                listener.onSuccess(loader.packageConfig, loader.pkgFile, loader.fromLocalFile, loader.currentUrl, loader.loadTimer.duration())
                return
            }

            // For states 1, 2 or any other non-zero value, the code below only logs an error, but
            // the listener is still kept in listeners.
            loader.listeners.add(listener)
            if (loader.loadState == 0) {
                loader.subType = state

                if (loader.headerInfo == null) {
                    loader.headerInfo = PackageFileStore(loader.appInfo, loader.pkgFile)
                } else {
                    BdpLog.info("SubPkgLoader", "startDecode, dataCenter already exist")
                }
                // A package file already on disk is loaded from the file. Otherwise, a null or
                // empty next URL ends in an INVALID_URL error instead of a request.
                if (loader.pkgFile.exists()) {
                    loader.loadWithFile()
                } else {
                    val nextPkgUrl = loader.nextPkgUrl()
                    if (nextPkgUrl == null || nextPkgUrl.isEmpty()) {
                        loader.notifyError(null, Message2.LoadErrorCode.INVALID_URL, "empty url")
                    } else {
                        loader.loadWithUrl(nextPkgUrl)
                    }
                }
            } else {
                BdpLog.error("SubPkgLoader", "startDecode, unexpected status", loader.loadState)
            }
        }
    }
}
