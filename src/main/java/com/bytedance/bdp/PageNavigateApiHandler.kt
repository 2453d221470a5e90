/*
 * Maps the abstract operations of FileOperationContext onto PageRouter calls: going back,
 * navigateTo, reLaunch, redirectTo and switchTab. Every call is posted to the UI thread, and the
 * caller's callback is handed straight to the router.
 */
package com.bytedance.bdp

import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.route.PageRouter
import com.tt.miniapp.util.NavigateBackOptions

class PageNavigateApiHandler(context: AbstractProvider) : FileOperationContext(context) {
    /**
     * The router is fetched lazily, so the application singleton is only asked for it when the
     * first navigation runs.
     */
    private val router: PageRouter by lazy { AppbrandApplicationImpl.getInst().getService(PageRouter::class.java) }

    override fun onErrorCode(code: Int, callback: TaskCallback) {
        ThreadUtils.runOnUiThread {
            router.navigateBack(NavigateBackOptions().apply {
                // The code value becomes the number of pages to go back.
                delta = code
            }, callback)
        }
    }

    override fun onOperationA(pageUrl: String, callback: TaskCallback) {
        ThreadUtils.runOnUiThread {
            router.navigateTo(BdpCommonUtils.createUrlInfo(pageUrl), callback)
        }
    }

    override fun onOperationB(pageUrl: String, callback: TaskCallback) {
        ThreadUtils.runOnUiThread {
            router.reLaunch(BdpCommonUtils.createUrlInfo(pageUrl), callback)
        }
    }

    override fun onOperationC(pageUrl: String, callback: TaskCallback) {
        ThreadUtils.runOnUiThread {
            router.redirectTo(BdpCommonUtils.createUrlInfo(pageUrl), callback)
        }
    }

    override fun onOperationD(pageUrl: String, callback: TaskCallback) {
        ThreadUtils.runOnUiThread {
            router.switchTab(BdpCommonUtils.createUrlInfo(pageUrl), callback)
        }
    }
}
