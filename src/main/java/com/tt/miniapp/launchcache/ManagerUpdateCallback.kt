/*
 * Adapts the metadata listener to AsyncUpdateManager by posting each result onto the manager's
 * handler, so the handle methods run on the thread that owns its state. The appInfo passed to
 * onInvalid is not forwarded.
 */
package com.tt.miniapp.launchcache

import com.bytedance.bdp.Message2
import com.tt.miniapp.launchcache.meta.UpdateMetaListener
import com.tt.miniapphost.entity.AppInfoEntity

internal class ManagerUpdateCallback(private val updateManager: AsyncUpdateManager)  : UpdateMetaListener {
    override fun onUpdateSuccess(appInfo: AppInfoEntity) {
        updateManager.handler.post {
            updateManager.handleUpdateAppSuccess(appInfo)
        }
    }

    /**
     * Only the error code reaches the manager; the invalid app info is dropped.
     */
    override fun onInvalid(appInfo: AppInfoEntity, errorCode: Int) {
        updateManager.handler.post {
            updateManager.handleUpdateAppInvalid(errorCode)
        }
    }

    override fun onUpdateFailed(code: Message2, errorMsg: String) {
        updateManager.handler.post {
            updateManager.handleUpdateAppFailed(code, errorMsg)
        }
    }
}
