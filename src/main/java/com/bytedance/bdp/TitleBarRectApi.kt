/*
 * Computes the capsule button's rectangle from dimension resources, the screen width and the title
 * bar height, then returns its left, top, right and bottom in dp along with its width and height.
 * All the arithmetic is done in pixels and only the four edges are converted to dp. Width and
 * height are then taken from the converted edges.
 */
package com.bytedance.bdp

import android.graphics.Rect
import android.view.View
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.R
import com.tt.miniapp.util.ScreenUtil
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.HostInstanceHolder
import com.tt.miniapphost.util.ResourceUtil

/**
 * 返回标题栏右侧胶囊按钮的位置与尺寸（dp）。
 */
class TitleBarRectApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : ViewRectApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val navigationBarHandler = getContext().getService(JsApiBase::class.java)
        val context = AppbrandContext.getInst().getApplicationContext()
        val resources = context.resources
        val capsuleParentHeight = resources.getDimensionPixelSize(R.dimen.microapp_m_capsule_parent_height)
        val capsuleHeight = resources.getDimensionPixelSize(R.dimen.microapp_m_capsule_height)
        // Two buttons sit side by side. A 40 px button width gives 80 px, which is widened to 120
        // px below when the extra button is visible.
        var capsuleButtonWidth = resources.getDimensionPixelSize(R.dimen.microapp_m_capsule_button_width) * 2
        try {
            // Only a game's title bar can hold the extra (game centre) button; while it is shown
            // the capsule is wider than the default.
            val gameCenter = AppbrandContext.getInst().getCurrentActivity()?.findViewById<View>(R.id.microapp_m_titlebar_gc_layout)
            if (gameCenter != null && gameCenter.visibility == View.VISIBLE) {
                capsuleButtonWidth = (capsuleButtonWidth * 1.5).toInt()
            }
        } catch (ignored: Exception) {
            AppBrandLogger.d("TitleBarServiceImpl", "get titlebar button state failed: ", ignored)
        }

        val capsuleMarginRight = resources.getDimensionPixelSize(R.dimen.microapp_m_capsule_margin_right)

        // 对齐到竖向居中
        val menuTopAlign = (capsuleParentHeight - capsuleHeight) / 2

        // Full-screen mode is passed to the height lookup only when the app info has a full-screen
        // setting; otherwise false is used.
        val navigationbarTopMargin = ResourceUtil.getTitleBarHeight(context, if (HostInstanceHolder.getInstance().getAppInfo().hasFullScreenConfig()) HostInstanceHolder.getInstance().getAppInfo().fullScreen else false)

        // The capsule's top is the title bar height minus the parent height plus the centring
        // offset, for example 120 - 48 + 8 = 80 px.
        val topMargin = navigationbarTopMargin - capsuleParentHeight + menuTopAlign

        val screenWidth = ScreenUtil.getScreenWidth(context)
        val left = ResourceUtil.pxToDip(context, screenWidth - capsuleMarginRight - capsuleButtonWidth)
        val top = ResourceUtil.pxToDip(context, topMargin)
        val right = ResourceUtil.pxToDip(context, screenWidth - capsuleMarginRight)
        val bottom = ResourceUtil.pxToDip(context, topMargin + capsuleHeight)
        val rect = Rect(left, top, right, bottom)
        return buildOkResult(ViewRectApi.ViewRectBuilder.create()
                .setLeft(rect.left)
                .setTop(rect.top)
                .setRight(rect.right)
                .setBottom(rect.bottom)
                .setWidth(rect.width())
                .setHeight(rect.height())
                .toJsonObject())
    }
}
