package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * Popup and page-chrome operations; every one reports completion through a TaskCallback2 instead of
 * a return value.
 */
abstract class AbsPopupApi(context: ApiContext) : AppBaseContextHandler<ApiContext>(context) {
    abstract fun showToast(bdpIcon: Int, icon: String?, message: String?, customIconPath: String?, callback: TaskCallback2)

    abstract fun setLoading(icon: Int, show: Boolean, callback: TaskCallback2)

    abstract fun showDialog(title: String?, content: String?, confirm: String?, cancel: String?, callback: TaskCallback2)

    abstract fun setPullRefresh(enable: Boolean, checkInterceptor: Boolean, callback: TaskCallback2)

    abstract fun setNavigationBar(enable: Boolean, color: Int, animation: String, callback: TaskCallback2)
}
