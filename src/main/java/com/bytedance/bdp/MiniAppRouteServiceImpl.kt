/*
 * Routes requests from a running mini app to other destinations. openMiniApp rewrites a schema and
 * hands it to the host process through a cross-process call. openSchema opens a URI from the
 * current activity and attaches a callback that reports the host's result. navigateToMiniApp
 * applies game and allow-list rules, usually asks the user to confirm, and then caches the
 * target's app info. Every outcome reaches the caller as an ApiResult3 through an
 * OperateResultHandler2.
 */
package com.bytedance.bdp

import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.AppRouter.OpenMiniAppEntity
import com.bytedance.bdp.AppRouter.OpenSchemaEntity
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.serviceapi.defaults.ui.listener.DialogListener
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.R
import com.tt.miniapp.launchcache.meta.AppInfoMeta
import com.tt.miniapp.util.MiniAppUtils
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.HostInstanceHolder
import com.tt.miniapphost.entity.AppInfoEntity
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapphost.process.data.CrossProcessDataEntity
import com.tt.miniapphost.util.ResourceUtil
import com.tt.miniapphost.util.UriUtils
import org.json.JSONException
import org.json.JSONObject

class MiniAppRouteServiceImpl(context: AbstractProvider) : AppRouter(context) {

    /**
     * Used both as the service name and as the log tag.
     */
    private val logTag ="MiniAppBdpRouteServiceImpl"

    override fun getServiceName() = logTag

    override fun openMiniApp(openMiniAppEntity: OpenMiniAppEntity) {
        var schema = openMiniAppEntity.schema
        val microSchemaEntity = MicroSchemaEntity.parse(schema)
        // If the schema cannot be parsed, microSchemaEntity is null, none of these three
        // parameters are added and the original schema goes on unchanged. Each boolean is written
        // as "1" or "0" under the key shown.
        microSchemaEntity?.putParam(
            "killCurrentProcess",
            if (openMiniAppEntity.isHideLoading) "1" else "0"
        )
        microSchemaEntity?.putParam(
            "forceColdBoot",
            if (openMiniAppEntity.isAutoClose) "1" else "0"
        )
        microSchemaEntity?.putParam(
            "toolbarStyle",
            openMiniAppEntity.timeout.toString()
        )
        // The app context's activity is tried first, then the provider's. With neither, the method
        // returns silently: nothing is sent and jumping-out is not set.
        var activity: android.app.Activity? = AppbrandContext.getInst().getCurrentActivity()
        if (activity == null) {
            activity = context.getCurrentActivity()
        }
        if (activity == null) {
            return
        }
        MiniAppUtils.onBeforeJump(activity)
        // The rewritten schema replaces the original only when toSchema returned a value.
        val resolvedSchema: String? = microSchemaEntity?.toSchema()
        resolvedSchema?.also {
            schema = resolvedSchema
        }
        // The isGame value sent to the host is taken from isForceOpen.
        val isGame: Boolean = openMiniAppEntity.isForceOpen
        val miniAppId = AppbrandApplicationImpl.getInst().getAppInfo().appId
        // A null or empty schema is passed to the host as is.
        schema = if (schema.isNullOrEmpty()) {
            schema
        } else {
            val uri = Uri.parse(schema)
            var origin = uri.getQueryParameter("origin_entrance")
            // origin_entrance is added only when the schema lacks it and the helper supplies one,
            // so an existing value is never overwritten.
            if (origin == null) {
                val originEntrance = OriginEntranceHelper.getOriginEntrance()
                if (originEntrance != null) {
                    MicroSchemaEntity.parse(uri.toString())?.let {
                        it.putParam("origin_entrance", originEntrance.toString())
                        schema = Uri.parse(it.toSchema()).toString()
                    }
                }
            }
            schema
        }
        // Sends the final schema, the current app's id and isGame under the
        // "jump_to_app_from_schema" action. The call is not awaited.
        CrossProcessCaller.callHostProcess("jump_to_app_from_schema", CrossProcessDataEntity.Builder()
            .put("schema", schema)
            .put("miniAppFromId",miniAppId)
            .put("isGame", isGame)
            .build())
        // Set right after the call is handed off, whatever the host does with it.
        AppbrandApplicationImpl.getInst().setJumpingOut(true)
    }

    override fun openSchema(openSchemaEntity: OpenSchemaEntity, openSchemaListener:OperateResultHandler2<OpenSchemaResultCode>?) {
        val schemaUri: Uri = openSchemaEntity.uri
        val schemaBuilder: Uri.Builder = schemaUri.buildUpon()
        val launchflag =
        schemaUri.getQueryParameter("launchflag")
        // Attaches a callback that waits for the host process's reply, so the listener is answered
        // by OpenSchemaResultCallback rather than here.
        UriUtils.appendCallback(schemaBuilder,OpenSchemaResultCallback(openSchemaListener,"hostProcess"))
        val hostDependManager = HostDependManager.getInst()
        hostDependManager.onOpenSchema()
        val openParams = MiniAppUtils.OpenParams()
        // Keeping the stack forces "currentTask"; otherwise the URI's own launchflag parameter is
        // used, which may be null.
        if (openSchemaEntity.isKeepStack) {
            openParams.launchFlag = "currentTask"
        } else openParams.launchFlag = launchflag
        openParams.closeAfterOpen = openSchemaEntity.isCloseAfter
        openParams.isInnerCall = true
        var activity: android.app.Activity? = AppbrandContext.getInst().getCurrentActivity()
        if (activity == null) {
            activity = context.getCurrentActivity()
        }
        // Without an activity the listener gets an immediate failure and the schema is not opened.
        if (activity == null) {
            if(openSchemaListener != null)
                openSchemaListener.handleResult(ApiResult3.failure("activity is null"))
            return
        }
        // Opens the URI built with the callback attached, not the original openSchemaEntity.uri.
        MiniAppUtils.openSchema(
            activity,
            schemaBuilder.toString(),
            openSchemaEntity.apiArgs,
            openParams
        )
    }

    /**
     * Receives the host's open-schema result across processes and turns it into an ApiResult3 for
     * the wrapped listener, which may be null.
     */
    class OpenSchemaResultCallback(private val callback: OperateResultHandler2<OpenSchemaResultCode>?, targetProcess:String) : DataHolderBase(targetProcess) {

        override fun handleData(entity: CrossProcessDataEntity?) {
            var openSchemaResult: Boolean? = null
            var openSchemaFailType:Int? = null
            if (entity != null) {
                openSchemaResult = entity.getBoolean("openSchemaResult")
                openSchemaFailType = entity.getInt("openSchemaFailType")
            }
            // Success wins first. Otherwise fail type 1 maps to HOST_OPEN_SCHEMA_FAIL, and
            // anything else, including a null entity, gives "unknown error". For example,
            // openSchemaResult false with fail type 1 yields HOST_OPEN_SCHEMA_FAIL.
            if (openSchemaResult == true) {
                this.callback?.handleResult(ApiResult3.success())
            } else if (openSchemaFailType == 1) {
                this.callback?.handleResult(ApiResult3.failure(OpenSchemaResultCode.HOST_OPEN_SCHEMA_FAIL))
            } else {
                this.callback?.handleResult(ApiResult3.failure("unknown error"))
            }
            // Unregisters after the first reply, so each callback handles only one result.
            unregister()
        }

        /**
         * A reset reports "ipc fail" to the listener without unregistering.
         */
        override fun onReset() {
           this.callback?.handleResult(ApiResult3.failure("ipc fail"))
        }
    }

    override fun navigateToMiniApp(navigateToMiniAppEntity: NavigateToMiniAppEntity,
                                   navigateMiniAppListener: OperateResultHandler2<NavigateResultCode>) {
        val appId = navigateToMiniAppEntity.appId
        val hostInstanceHolder = AppbrandApplication.getInst()
        val appInfoEntity = hostInstanceHolder.getAppInfo()
        // Games may navigate only when their app info marks navigation as unrestricted.
        if (appInfoEntity != null && appInfoEntity.isGame() && !appInfoEntity.isNavigateUnrestricted())
        {
            navigateMiniAppListener.handleResult(ApiResult3.failure(NavigateResultCode.UN_SUPPORT_ON_GAME))
            return
        }
        // callFrom is compared ignoring case. When "more_game" is enabled, the game module handles
        // the jump, and a failure carries its extraInfo.
        if ("more_game".equals(navigateToMiniAppEntity.callFrom, ignoreCase = true) && appInfoEntity != null && appInfoEntity.isMoreGameEnabled()) {
            val callMGNavToResult =
            GameModuleController.inst().callMGNavTo(navigateToMiniAppEntity)
            if (callMGNavToResult.success) navigateMiniAppListener.handleResult(ApiResult3.success()) else navigateMiniAppListener.handleResult(
                ApiResult3.failure(
                    callMGNavToResult.extraInfo
                )
            )
            return
        }
        // Navigating to the app that is already running is rejected.
        if (TextUtils.equals(appId, appInfoEntity.appId)) {
            navigateMiniAppListener.handleResult(ApiResult3.failure(NavigateResultCode.CANNOT_JUMP_SELF))
            return
        }
        // 尝试跳latest
        var verType =
                if (appInfoEntity.canUseLatestVersion() && !appInfoEntity.isSkipLoading() && TextUtils.equals(
                        "latest",
                        navigateToMiniAppEntity.versionType
                    )
        ) "latest" else "current"
        // Unrestricted apps skip the allow-list and the confirmation dialog. If requestAppInfo
        // returns null, prepareAndOpen builds a fresh entity.
        if (appInfoEntity.isNavigateUnrestricted()) {
            prepareAndOpen(navigateToMiniAppEntity, verType, AppInfoMeta.requestAppInfo(appId, verType), navigateMiniAppListener)
            return
        }
        // Despite its name, this holds the app config, whose navigate lists are consulted below.
        val context = AppbrandApplicationImpl.getInst().getAppConfig()
        if (context == null) {
            navigateMiniAppListener.handleResult(ApiResult3.failure("appConfig is null"))
            return
        }
        // 配置中没有此跳转appId
        if (!context.getNavigateAppIdList().contains(appId)) {
            navigateMiniAppListener.handleResult(ApiResult3.failure(NavigateResultCode.NAVIGATE_APP_ID_NOT_IN_JUMP_LIST))
            return
        }
        var navigateAppInfo: AppInfoEntity? = null
        // Takes the first non-null entry whose appId matches.
        for (entity in context.getNavigateAppInfoList()) {
            if (entity != null && TextUtils.equals(entity.appId, appId)) {
                navigateAppInfo = entity
                break
            }
        }
        if (navigateAppInfo != null) {
            showOpenConfirm(navigateToMiniAppEntity, verType, navigateAppInfo, navigateMiniAppListener)
        } else {
            // When the info is not in the config, it is fetched. On success it is added to the
            // navigate list, so later navigations to the same appId skip the request.
            val appInfo = AppInfoMeta.requestAppInfo(appId, verType)
            if (appInfo == null) {
                navigateMiniAppListener.handleResult(ApiResult3.failure("request navigateApp appInfo fail"))
                return
            }
            navigateAppInfo = appInfo
            context.getNavigateAppInfoList().add(navigateAppInfo)
            showOpenConfirm(navigateToMiniAppEntity, verType, navigateAppInfo, navigateMiniAppListener)
        }
    }

    private fun showOpenConfirm(
        navigateToMiniAppEntity: NavigateToMiniAppEntity,
        verType: String?,
        navigateAppInfo: AppInfoEntity,
        listener: OperateResultHandler2<NavigateResultCode>
    ) {
        val desc = StringBuilder()
        // The message is the formatted "opening" string with the target's name, followed by a game
        // or app suffix.
        desc.append(
            String.format(
                ResourceUtil.getString(R.string.microapp_m_isopening_sth),
                navigateAppInfo.appName
            )
        )
        desc.append(ResourceUtil.getString(if (navigateAppInfo.isGame()) R.string.microapp_m_microgame else R.string.microapp_m_microapp))
        // The listener is answered only after the user responds: cancel gives CANCEL, confirm runs
        // prepareAndOpen.
        PluginManager.getInstance()
            .getService(LoadingDialogProvider::class.java).showModal(AppbrandContext.getInst().getCurrentActivity(), null, "", desc.toString(), true,
            ResourceUtil.getString(R.string.microapp_m_map_dialog_cancel), "",
            ResourceUtil.getString(R.string.microapp_m_brand_permission_ok), "", object : DialogListener {
                override fun onCancel() {
                    listener.handleResult(ApiResult3.failure(NavigateResultCode.CANCEL))
                }

                override fun onConfirm() {
                    prepareAndOpen(navigateToMiniAppEntity, verType, navigateAppInfo, listener)
                }
            })
    }

    private fun prepareAndOpen(
        navigateToMiniAppEntity: NavigateToMiniAppEntity,
        verType: String?,
        appInfo: AppInfoEntity?,
        listener: OperateResultHandler2<NavigateResultCode>
    ) {

        // A null app info is replaced by a new entity, so the request fields below always have a
        // target.
        var appInfoEntity = appInfo;
        if (appInfoEntity == null) {
            appInfoEntity = AppInfoEntity();
        }
        // These fields are set on the given instance itself, so an entity taken from the config's
        // navigate list is changed in place.
        appInfoEntity.appId = navigateToMiniAppEntity.appId
        appInfoEntity.startPage = navigateToMiniAppEntity.startPage
        appInfoEntity.versionType = verType
        appInfoEntity.query = navigateToMiniAppEntity.query
        // The extra JSON records the current app's id, the caller's extraData and a fixed marker.
        // A JSONException is only logged, and whatever keys were added are still stored.
        val jsonObject = JSONObject()
        val appbrandApplication = AppbrandApplicationImpl.getInst()
        val appId = appbrandApplication.getAppInfo().appId
        try {
            jsonObject.put("appId", appId)
            jsonObject.put("extraData", navigateToMiniAppEntity.extraData)
            jsonObject.put("__origin_wg_or_app", true)
        } catch (e: JSONException) {
            AppBrandLogger.d(logTag, "openJump", e)
        }
        appInfoEntity.extra = jsonObject.toString()
        // Cached under the current app's id. Success is reported once the info is cached and
        // jumping-out is set; this method makes no launch call.
        AppInfoCacheHelper.cacheAppInfo(appInfoEntity, appId)
        AppbrandApplicationImpl.getInst().setJumpingOut(true)
        listener.handleResult(ApiResult3.success())
    }
}
