/*
 * Records whether the share menu is hidden for a page. The API name showShareMenu stores false,
 * and any other name stores true. The entry is keyed by the app's fixed page if it has one,
 * otherwise by the current page, and the call then reports success.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.tt.miniapp.MiniAppState
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.HostInstanceHolder

class ShareMenuVisibilityApi(apiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : BaseContextApi3(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val jsBridgeService: JsApiBase = getContext().getService(JsApiBase::class.java)
        val show = TextUtils.equals(getApiName(), "showShareMenu")
        // This cast throws ClassCastException before any map change if the service is not a
        // NavigationBarHandler.
        jsBridgeService as NavigationBarHandler
        val titleBarServiceImpl = MiniAppState.getInstance()
        val map = titleBarServiceImpl.getShareMenuVisibilityMap()
        val entity = HostInstanceHolder.getInstance().getAppInfo()
        val currentPage: String = if (entity.hasFixedPage()) {
            val pageData = entity.fixedPage
            map[pageData] = !show
            pageData
        } else {
            var currentPage = titleBarServiceImpl.getCurrentPage()
            AppBrandLogger.debug("TitleBarServiceImpl", "setShareMenuVisibility currentPage:", currentPage)
            // An empty current page leaves the map unchanged, yet the call still succeeds.
            if (!TextUtils.isEmpty(currentPage)) {
                map[currentPage] = !show
            }
            currentPage
        }
        callbackOk()
    }
}
