/*
 * Hides the interaction bar, which here is the bottom bar of the page on top of the page router's
 * view stack. handleApi checks that page directly and reports through a local TaskCallback2. The
 * callback turns the outcome into one result for the caller: success, a result coded 21100 or
 * 21101, or a plain failure. All of this runs synchronously inside handleApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.ServiceBase
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.page.AppbrandViewWindowBase
import com.tt.miniapp.route.PageRouter
import java.util.Objects

class HideInteractionBarApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextServiceApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val handler: BaseContextHandler =
            this.getContext().getService<BaseContextHandler>(BaseContextHandler::class.java)
        // onFailed picks the reported code from the message text, not from errorCode. The two
        // known messages map to 21100 and 21101, and any other text is passed unchanged to
        // callbackFailure.
        val callback: TaskCallback2 = object : TaskCallback2 {
            override fun onFailed(errorCode: Int, extraMsg: String) {
                if (extraMsg == "interaction bar is not available in this scene") {
                    this@HideInteractionBarApi.callbackApiResult(
                        ApiResult.ApiResultBuilder.ApiResultFactory.create(
                            this@HideInteractionBarApi.getApiName(),
                            String.format("interaction bar is not available in this scene"),
                            21100
                        )
                            .build()
                    )
                } else if (extraMsg == "interaction bar has already been hidden") {
                    this@HideInteractionBarApi.callbackApiResult(
                        ApiResult.ApiResultBuilder.ApiResultFactory.create(
                            this@HideInteractionBarApi.getApiName(),
                            String.format("interaction bar has already been hidden"),
                            21101
                        )
                            .build()
                    )
                } else {
                    this@HideInteractionBarApi.callbackFailure(extraMsg)
                }
            }

            override fun onSuccess() {
                this@HideInteractionBarApi.callbackOk()
            }
        }

        // Throws when the context service is absent, before any page is touched.
        Objects.requireNonNull(handler)
        // Hide the bottom bar of the page currently on top, if there is one
        val base: ServiceBase = AppbrandApplicationImpl.getInst().getService(PageRouter::class.java)
        // The cast allows null, so when no window is on top the call reports 21100 instead of
        // throwing.
        val topView: AppbrandViewWindowBase? =
            (base as PageRouter).getViewWindowRoot().getTopView() as AppbrandViewWindowBase?
        val errorCode: Int
        // Every branch that does not return assigns both values exactly once, which lets them be
        // vals.
        val errorMsg: String
        if (topView != null) {
            val currentPage: AppbrandSinglePage? = topView.getCurrentPage()
            // A page without a bottom bar is treated the same as having no page at all, so both
            // cases give code 21100.
            if (currentPage != null && currentPage.getBottomBar() != null) {
                // A second call finds the bar already hidden and gets 21101 instead of a repeated
                // success.
                if (!currentPage.isBottomBarHidden()) {
                    currentPage.hideBottomBar()
                    callback.onSuccess()
                    // Returning here keeps the failure call below from also running, so the caller
                    // gets exactly one result.
                    return
                }
                errorCode = 21101
                errorMsg = "interaction bar has already been hidden"
            } else {
                errorCode = 21100
                errorMsg = "interaction bar is not available in this scene"
            }
        } else {
            errorCode = 21100
            errorMsg = "interaction bar is not available in this scene"
        }
        // Each failure path reaches this single call.
        callback.onFailed(errorCode, errorMsg)
    }
}
