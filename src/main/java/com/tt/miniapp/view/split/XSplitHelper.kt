/*
 * Shows a split-view mini app card on a host screen. The float-button path parses button info from
 * an app entity and adds an XSplitRootView. On a tap it checks login before building the card
 * service in a fresh container. The created ResultListener2 sits in a holder that the dismiss
 * handler completes. A separate path turns jump data into a cached app entity and opens the mini
 * app by schema.
 */
package com.tt.miniapp.view.split

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bdp.AppInfoCacheHelper
import com.bytedance.bdp.AppServiceFactory
import com.bytedance.bdp.ExtraParams
import com.bytedance.bdp.ResultListener2
import com.bytedance.bdp.ThreadUtils
import com.bytedance.bdp.ViewActivityHolder
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapphost.AppbrandSupport
import com.tt.miniapp.launchcache.meta.AppInfoMeta
import com.tt.miniapp.manager.UserInfoManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.AppInfoEntity
import kotlin.jvm.internal.Ref
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

object XSplitHelper {
    /**
     * Puts a new FrameLayout into the root view and asks the plugin's AppServiceFactory for a card
     * service bound to it. It then registers four host methods and forwards scroll changes.
     * Returns null when no service is created, and the empty container stays in place.
     */
    fun createAppInstance(
        appInfo: AppInfoEntity,
        appContext: BaseContext,
        appId: String,
        view: XSplitRootView,
        activity: Activity,
        schema: String
    ): ResultListener2? {
        val child = FrameLayout(activity.applicationContext)
        view.setContent(child)
        val extraParams = ExtraParams()
        extraParams.put("key_app_container", ViewActivityHolder(child, activity))
        // Shared with XSplitCardCallback and the scroll listener, which are built before the
        // service exists; the element stays unset until createService has returned.
        val serviceScope = Ref.ObjectRef<ResultListener2>()
        val appInstance = PluginManager.getInstance().getService(AppServiceFactory::class.java)
            .createService(schema, extraParams, XSplitCardCallback(view, serviceScope, appInfo, appContext, appId))
            // no module opens the card: the callback was told, and the float button shows again
            ?: return null
        serviceScope.element = appInstance
        // One bundle is reused for all four registrations and each call overwrites the same key. A
        // listener that kept the bundle instead of reading it during onEvent would see only the
        // last name.
        val bundle = Bundle()
        bundle.putString("_register_method_name_", "callHostMethod_MiniApp_Event_CloseCard")
        appInstance.onEvent("_register_event_", bundle)
        bundle.putString("_register_method_name_", "callHostMethod_MiniApp_Event_GetHostInfo")
        appInstance.onEvent("_register_event_", bundle)
        bundle.putString("_register_method_name_", "callHostMethod_MiniApp_Event_GetFloatBtnInfo")
        appInstance.onEvent("_register_event_", bundle)
        bundle.putString("_register_method_name_", "navigateToMiniProgram")
        appInstance.onEvent("_register_event_", bundle)
        // Each change sends a new bundle; for example, scrollX 0 and scrollY 120 on a view 900 px
        // high send exactly those three values.
        view.setScrollChangeListener { v, scrollX, scrollY, _ ->
            val bundle2 = Bundle()
            bundle2.putInt("scrollX", scrollX)
            bundle2.putInt("scrollY", scrollY)
            bundle2.putInt("viewHeight", v.height)
            serviceScope.element.onEvent("update_scroll_change", bundle2)
        }
        return serviceScope.element
    }

    /**
     * Looks up cached app info for appId and the requested version type and points it at the
     * bundle's page and query with versionType "current". It stores the result under usedAppId and
     * opens it. Returns false when no app info is found.
     */
    fun openFromBundle(appId: String, usedAppId: String, jumpData: Bundle): Boolean {
        val splitEntityUrl = jumpData.getString("startPage")
        val splitEntityQuery = jumpData.getString("query")
        val from = jumpData.getString("extraData")
        val type = jumpData.getString("versionType")
        jumpData.getString("callFrom")
        jumpData.getString("location")
        return AppInfoMeta.findAppInfo(appId, type)?.run {
            this.appId = appId
            startPage = splitEntityUrl
            versionType = "current"
            query = splitEntityQuery
            val extraData = JSONObject()
            var appData = from
            // Float button info passed inside extraData is moved onto the entity
            try {
                // If extraData is not a JSON object, the JSONException is swallowed and appData
                // stays raw. For example, {"a":1,"float_btn_info":"x"} sets float info "x" and
                // leaves appData as {"a":1}.
                val fromObj = JSONObject(from)
                val floatBtnInfo = fromObj.optString("float_btn_info", null)
                if (floatBtnInfo != null) {
                    setFloatBtnInfo(floatBtnInfo)
                    fromObj.remove("float_btn_info")
                    appData = fromObj.toString()
                }
            } catch (e: JSONException) {
            }
            try {
                extraData.put("appId", usedAppId)
                extraData.put("extraData", appData)
            } catch (e: JSONException) {
                AppBrandLogger.d("XSplitHelper", "openJump", e)
            }
            extra = extraData.toString()
            AppInfoCacheHelper.saveAppInfo(this, usedAppId)
            // The schema carries only appId and the start page; the query and extra are set only
            // on the entity saved above.
            AppbrandSupport.inst().openAppbrand(MicroSchemaEntity.Builder().appId(appId).path(startPage).build().toSchema())
            true
        } ?: false
    }

    /**
     * Needs floatBtnInfo JSON with non-empty icon_url and schema. Null info, a parse error or a
     * missing field returns false and adds no view. Otherwise it adds and wires the root view and
     * returns true; the card is built only on tap.
     */
    fun addFloatButton(
        appInfo: AppInfoEntity,
        appContext: BaseContext,
        activity: Activity,
        parentView: ViewGroup
    ): Boolean {
        return appInfo.floatBtnInfo?.let { floatBtnInfo ->
            try {
                val floatBtnObj = JSONObject(floatBtnInfo)
                val iconUrl = floatBtnObj.optString("icon_url")
                val schema = floatBtnObj.optString("schema")
                if (iconUrl.isNotEmpty() && schema.isNotEmpty()) {
                    // The single-argument decode also turns + into a space; a malformed % escape
                    // throws and is caught below.
                    FloatInfo(URLDecoder.decode(iconUrl), URLDecoder.decode(schema))
                } else null
            } catch (e: Exception) {
                null
            }
        }?.let { floatInfo ->
            val appId = appInfo.getAppId() ?: ""
            val view = XSplitRootView(activity.applicationContext).also {
                parentView.addView(it)
            }
            view.setFloatImgUrl(floatInfo.iconUrl)
            // Shared by the dismiss and tap handlers; each tap overwrites it, so dismiss completes
            // only the newest service.
            val scope = object {
                var service: ResultListener2? = null
            }
            view.dismissOneCard = {
                scope.service?.onComplete()
                view.showFloatBtn()
            }
            // The login check is posted through ThreadUtils.post, and card creation is moved onto
            // the UI thread because it creates and attaches views.
            view.floatBtnClickToShow = {
                ThreadUtils.post(LoginGateRunnable(
                    onLoggedIn = {
                        ThreadUtils.runOnUiThread {
                            scope.service = createAppInstance(appInfo, appContext, appId, view, activity, floatInfo.schema)
                        }
                    },
                    onNotLoggedIn = {
                        UserInfoManager.login(activity, object : UserInfoManager.FavoriteLoginListener {
                            override fun onLoginStart(eventSource: String) {
                            }

                            override fun onLoginSuccess() {
                                if (UserInfoManager.getHostClientUserInfo().isLogin) {
                                    ThreadUtils.runOnUiThread {
                                        scope.service = createAppInstance(appInfo, appContext, appId, view, activity, floatInfo.schema)
                                    }
                                }
                            }

                            override fun onLoginFailed() {
                            }

                            override fun onLoginCancel() {
                            }

                            override fun onDismiss() {
                            }
                        }, HashMap(), false, null)
                    },
                ))
                true
            }
            true
        } ?: false
    }

}
