/*
 * Shows the interaction bar on the top page of PageRouter's view window root and reports the
 * outcome through a local callback. A missing page, a page without a bottom bar, or a bar that is
 * already shown each becomes a specific failure. Otherwise the bar is shown and success is sent.
 * The callback turns known failure messages into fixed error codes and sends any other message as
 * a generic fail.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapp.page.AppbrandViewWindowBase
import com.tt.miniapp.route.PageRouter
import java.util.Objects

/**
 * 控制交互栏的显示
 *
 */
class ShowInteractionBarApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : ShowInteractionBarApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val context = getContext().getService(BaseContextHandler::class.java)

        val callback = object : InteractionBarCallback {
            override fun onFailed(errCode: Int, extraMsg: String) {
                // The match is on the message text, not on errCode: the already-shown message gets
                // 21101, the not-available message gets 21100, and anything else falls through to
                // sendFail.
                when (extraMsg) {
                    "interaction bar has already been shown" -> {
                        sendResult(ApiResult.ApiResultFactory.create(getApiName(), "interaction bar has already been shown", 21101).build())
                        // Returning here stops the generic sendFail below from sending a second
                        // result.
                        return
                    }
                    "interaction bar is not available in this scene" -> {
                        sendResult(ApiResult.ApiResultFactory.create(getApiName(), "interaction bar is not available in this scene", 21100).build())
                        return
                    }
                }
                sendFail(extraMsg)
            }

            override fun onSuccess() {
                callbackOk()
            }
        }
        // Throws if the BaseContextHandler service is absent, before any page lookup takes place.
        Objects.requireNonNull(context)

        // Because the cast is nullable, a null top view yields a null page instead of an
        // exception.
        val appbrandViewWindowBase: AppbrandViewWindowBase? = AppbrandApplicationImpl.getInst().getService(PageRouter::class.java).viewWindowRoot.topView as AppbrandViewWindowBase?
        val page: AppbrandSinglePage? = appbrandViewWindowBase?.currentPage
        // A page without a bottom bar is treated the same as no page, as not available in this
        // scene.
        if (page == null || page.bottomBar == null) {
            callback.onFailed(21100, "interaction bar is not available in this scene")
        } else if (page.isInteractionBarShown()) {
            callback.onFailed(21101, "interaction bar has already been shown")
        } else {
            page.showInteractionBar()
            callback.onSuccess()
        }
    }

}
