package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler

/**
 * The navigation bar service: each method, except setPullDownRefresh, reports back through the
 * TaskCallback2 it is given.
 */
abstract class JsApiBase(provider: ApiContext) : AppBaseContextHandler<ApiContext>(provider) {
    abstract fun setNavigationBarColor(frontColor:Int, backgroundColor:Int, taskCallback2: TaskCallback2)

    abstract fun showNavigationBar(taskCallback2: TaskCallback2)

    abstract fun setNavigationBarTitle(title:String, taskCallback2: TaskCallback2)

    abstract fun setPullDownRefresh(enable:Boolean)

    abstract fun setNavigationBarLoading(loading:Boolean, taskCallback2: TaskCallback2)

    abstract fun hideNavigationBarLoading(taskCallback2: TaskCallback2)

    /** hideHomeButton: hides the home button of the current title bar. */
    abstract fun register(taskCallback2: TaskCallback2)
}
