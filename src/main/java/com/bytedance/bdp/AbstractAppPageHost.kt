/*
 * Declares what a page host must do: store, remove, check and look up app pages by page path, and
 * open a page for an activity from string data and optional JSON, answering through a
 * HostMethodCallback.
 */
package com.bytedance.bdp

import android.app.Activity
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import org.json.JSONObject

abstract class AbstractAppPageHost (context: BaseContext) : AppBaseContextHandler<BaseContext>(context){
    abstract fun setPageData(pagePath: String, page: AppPage)
    abstract fun removePage(pagePath: String)
    abstract fun hasPage(pagePath: String): Boolean
    abstract fun getPage(pagePath: String?): AppPage?
    abstract fun openPage(activity: Activity, data: String, jsonObject: JSONObject?, callback: HostMethodCallback)
}
