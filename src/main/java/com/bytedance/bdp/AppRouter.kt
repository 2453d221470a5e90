/*
 * Opens other pages or mini apps on request from a running one. openSchema and openMiniApp pass a
 * URI or schema string to the AuthDialogHost service's tip dialog, and openSchema turns the
 * dialog's answer into a result. navigateToMiniApp fetches the target's meta through
 * AppMetaRequester and parses the JSON of the first request record into an AppConfig, decrypting
 * several fields with the key and IV of that same request result. It then derives the version
 * type, app type, path and query, builds a MicroSchemaEntity schema string and hands it to
 * AppbrandSupport.openAppbrand. Each method looks up its services from PluginManager on every
 * call, so the methods share no state apart from the fixed serviceName.
 */
package com.bytedance.bdp

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.meta.impl.meta.AppMetaRequester
import com.bytedance.bdp.appbase.meta.impl.meta.MetaRequest
import com.bytedance.bdp.appbase.meta.impl.meta.RequestResultInfo
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.bytedance.bdp.bdpbase.util.NetUtil
import com.bytedance.bdp.bdpbase.util.StringHashUtil
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandSupport
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import org.json.JSONException
import org.json.JSONObject

/**
 * Each operation is open, so a subclass can replace it. The AbstractProvider context supplies the
 * current activity and the caller's app info.
 */
open class AppRouter(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {

    /**
     * Used as the log tag through getServiceName, so a subclass that overrides getServiceName
     * changes the tag of every log line below.
     */
    private val serviceName: String = "RouterService"

    /**
     * Rebuilds the URI with buildUpon before passing it to the dialog. A true answer reports
     * success and a false one reports ERROR_FEATURE_NOT_SUPPORTED. The two !! operators throw
     * NullPointerException when the service or the current activity is absent, and in that case
     * the handler is never called.
     */
    open fun openSchema(openSchemaEntity: OpenSchemaEntity, resultHandler: OperateResultHandler2<OpenSchemaResultCode>?) {
        val authDialogHost: AuthDialogHost = PluginManager.getInst().getService(AuthDialogHost::class.java)!!
        if (authDialogHost.showTipDialog(context.getCurrentActivity()!!, openSchemaEntity.uri.buildUpon().toString())) {
            resultHandler?.handleResult(ApiResult3.success())
        } else {
            resultHandler?.handleResult(ApiResult3.factoryError(ResultType.ERROR_FEATURE_NOT_SUPPORTED))
        }
    }

    /**
     * Runs the meta request, parsing and schema building in the calling thread, in that order. A
     * normal return calls the listener once: with failure when the meta is empty or does not
     * parse, or with success after openAppbrand.
     */
    open fun navigateToMiniApp(navigateToMiniAppEntity: NavigateToMiniAppEntity, navigateMiniAppListener: OperateResultHandler2<NavigateResultCode>) {
        // The target appId goes through setLaunchUrl because NavigateAppInfo hands it out through
        // getPath, which is what MetaRequest receives.
        val navigateAppInfo = NavigateAppInfo().apply {
            setLaunchUrl(navigateToMiniAppEntity.appId)
        }
        val applicationProvider: ApplicationProvider = PluginManager.getInst().getService(ApplicationProvider::class.java)
        val application: Application = applicationProvider.application
        val metaRequest = MetaRequest(navigateAppInfo, 0, "")
        val metaRequestResult = AppMetaRequester.requestAppInfo(application, metaRequest)
        // Only the first record is read, and first() throws NoSuchElementException if the request
        // produced no records.
        val requestMetaRecord = metaRequestResult.requestRecordList.first()
        // A null or empty meta ends the call here, before any parsing or decryption.
        if (TextUtils.isEmpty(requestMetaRecord.metaJson)) {
            navigateMiniAppListener.handleResult(ApiResult3.failure("request navigateApp appInfo fail"))
            return
        }

        // Receives the AppConfig built below. After parsing, its sortIndex alone decides whether
        // the target is launched as a game.
        val requestResultInfo = RequestResultInfo()
        val jsonString = requestMetaRecord.metaJson
        val triggerType = TriggerType.jump_single
        // Evaluates to null when the meta parses fully, otherwise to the first error code reached;
        // a parse failure ends the call below with a failure result, so nothing is opened.
        val parseAppMeta: Message2.Code? = jsonString.let {

            // Local helper for an empty meta string. It logs the trigger type and current network
            // availability as a JSON object and yields the NULL code.
            fun recoleError(): Message2.Code {
                val errorProps = JSONObject()
                try {
                    errorProps.put("errMsg", "parseAppMeta json is null, meta url = jumpSingle requestType = $triggerType")
                    errorProps.put("isNetworkAvailable", NetUtil.isNetworkAvailable(application))
                } catch (e: JSONException) {
                    AppBrandLogger.e("AppInfoHelper", e)
                }

                AppBrandLogger.e("AppInfoHelper", "parseAppMeta json is null, reason ==  ", errorProps.toString())
                return Message2.Code.NULL
            }

            if (!TextUtils.isEmpty(jsonString)) {
                // The config is attached before parsing, so fields filled before an error stay on
                // requestResultInfo.
                val mAppInfo = AppConfig()
                requestResultInfo.metaInfo = mAppInfo
                try {
                    if (jsonString == null) {
                        throw NullPointerException()
                    }
                    val metaData = JSONObject(jsonString)
                    // optInt yields 0 when "error" is missing, so a meta without that key is
                    // treated as successful.
                    val metaError = metaData.optInt("error")
                    if (metaError == 0) {
                        val dataObject = metaData.getJSONObject("data")
                        val appId = dataObject.optString("appid")
                        // On Android, optString turns a JSON null into the text "null", so that
                        // text is rejected just like an empty appid.
                        if (!TextUtils.isEmpty(appId) && !TextUtils.equals(appId, "null")) {
                            val appName = dataObject.optString("name")
                            if (!TextUtils.isEmpty(appName) && !TextUtils.equals(appName, "null")) {
                                mAppInfo.appName = appName
                            }
                            val icon = dataObject.optString("icon")
                            if (!TextUtils.isEmpty(icon) && !TextUtils.equals(icon, "null")) {
                                mAppInfo.appId = icon
                            }

                            val version = dataObject.optString("version")
                            // A missing version gives INVALID_VERSION. Only with a version present
                            // are the remaining fields and packages read.
                            if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, "null")) {
                                mAppInfo.launchPath = version
                                mAppInfo.level = dataObject.optInt("state")
                                mAppInfo.maxAge = dataObject.optInt("version_state")
                                mAppInfo.iconUrl = dataObject.optString("ttid")
                                mAppInfo.priority = dataObject.optInt("open_location")
                                mAppInfo.scheme = dataObject.optString("ttcode")
                                mAppInfo.version = dataObject.optString("ttblackcode")
                                // Only the value 1 sets enabled. A missing key or any other number
                                // leaves it false.
                                mAppInfo.enabled = dataObject.optInt("orientation", 0) == 1
                                mAppInfo.sortIndex = dataObject.optInt("type")
                                mAppInfo.extraJson = dataObject.optString("domains")
                                val md5 = dataObject.optString("md5")
                                mAppInfo.pageTitle = md5
                                mAppInfo.nonce = dataObject.optString("min_jssdk")
                                mAppInfo.orderNo = dataObject.optInt("share_level")
                                mAppInfo.pageUrl = dataObject.optString("extra")
                                mAppInfo.queryText = dataObject.optString("session")
                                mAppInfo.referer = dataObject.optString("gtoken")
                                mAppInfo.subtitle = dataObject.optString("roomid")
                                mAppInfo.tag = dataObject.optString("timeline_server_url")
                                mAppInfo.userName = dataObject.optString("loading_bg")
                                mAppInfo.versionTime = dataObject.optLong("version_code")
                                mAppInfo.flags = dataObject.optInt("switch_bitmap")
                                mAppInfo.count = dataObject.optInt("need_update_setting")
                                mAppInfo.timestamp = dataObject.optLong("least_version_code")
                                mAppInfo.extras = dataObject.optJSONArray("ad")
                                mAppInfo.fileArray = dataObject.optJSONArray("path")
                                val version_state_json = dataObject.optString("version_state_json")
                                mAppInfo.entryPage = dataObject.optString("ext_json")
                                mAppInfo.errorMessage = dataObject.optString("app_ext_json")
                                mAppInfo.fallbackUrl = dataObject.optString("privacy_policy")
                                mAppInfo.hash = dataObject.optString("ad_site_version")
                                // session tokens are left out of the log
                                val loggedData = JSONObject(dataObject.toString())
                                loggedData.remove("session")
                                loggedData.remove("gtoken")
                                AppBrandLogger.i("AppInfoHelper", "appMeta.dataObject ", loggedData.toString())

                                val libraPath = dataObject.optJSONArray("libra_path")
                                if (!TextUtils.isEmpty(mAppInfo.pageUrl)) {
                                    // The "extra" value is decrypted first. If the plain text is
                                    // non-empty it is parsed as JSON for is_inner and auth_pass,
                                    // with auth_pass defaulting to 0. A failure there is only
                                    // logged and does not fail the meta.
                                    mAppInfo.pageUrl = FileUtil.aesDecrypt(metaRequestResult.encryKey, metaRequestResult.encryIV, mAppInfo.pageUrl)
                                    if (!TextUtils.isEmpty(mAppInfo.pageUrl)) {
                                        try {
                                            val jsonString = mAppInfo.pageUrl ?: throw NullPointerException()
                                            val extra = JSONObject(jsonString)
                                            mAppInfo.versionCode = extra.optInt("is_inner")
                                            mAppInfo.loadType = extra.optInt("auth_pass", 0)
                                            AppBrandLogger.i("AppInfoHelper", "appInfo.innertype  = ", mAppInfo.versionCode)
                                        } catch (e: Exception) {
                                            AppBrandLogger.e("AppInfoHelper", "get extra error", e)
                                        }
                                    }
                                }

                                // This block and the three after it each decrypt their field only
                                // when it is non-empty, so empty fields stay empty and are not
                                // passed to aesDecrypt. Each decrypted value is then logged.
                                if (!TextUtils.isEmpty(mAppInfo.scheme)) {
                                    mAppInfo.scheme = FileUtil.aesDecrypt(metaRequestResult.encryKey, metaRequestResult.encryIV, mAppInfo.scheme)
                                    AppBrandLogger.i("AppInfoHelper", "mAppInfo.ttSafeCode ", mAppInfo.scheme)
                                }

                                if (!TextUtils.isEmpty(mAppInfo.version)) {
                                    mAppInfo.version = FileUtil.aesDecrypt(metaRequestResult.encryKey, metaRequestResult.encryIV, mAppInfo.version)
                                    AppBrandLogger.i("AppInfoHelper", "mAppInfo.ttBlackCode ", mAppInfo.version)
                                }

                                if (!TextUtils.isEmpty(mAppInfo.extraJson)) {
                                    mAppInfo.extraJson = FileUtil.aesDecrypt(metaRequestResult.encryKey, metaRequestResult.encryIV, mAppInfo.extraJson)
                                    AppBrandLogger.i("AppInfoHelper", "mAppInfo.domains ", mAppInfo.extraJson)
                                }

                                if (!TextUtils.isEmpty(mAppInfo.pageTitle)) {
                                    // pageTitle now holds the decrypted "md5" value, which the
                                    // path-array branch below requires and passes on.
                                    mAppInfo.pageTitle = FileUtil.aesDecrypt(metaRequestResult.encryKey, metaRequestResult.encryIV, mAppInfo.pageTitle)
                                    AppBrandLogger.i("AppInfoHelper", "mAppInfo.md5 ", mAppInfo.pageTitle)
                                }

                                // Package configs are taken from the "packages" object when it has
                                // entries. Otherwise they come from the "path" array, which must
                                // be non-empty and needs a non-empty decrypted md5. Without either
                                // source the result is PARSE_ERROR.
                                var tempConfig: MutableList<AppConfig.PackageConfig>
                                val packages = dataObject.optJSONObject("packages")
                                if (packages != null && packages.length() > 0) {
                                    // A null key or IV throws NullPointerException here, which the
                                    // generic catch below turns into UNKNOWN.
                                    tempConfig = AppMetaRequester.paresPackages(metaRequestResult.encryKey ?: throw NullPointerException(), metaRequestResult.encryIV ?: throw NullPointerException(), packages)
                                } else if (mAppInfo.fileArray != null) {
                                    val fileArray = mAppInfo.fileArray
                                    if (fileArray != null && fileArray.length() > 0 && !TextUtils.isEmpty(mAppInfo.pageTitle)) {
                                        tempConfig = AppMetaRequester.paresPackageArray(mAppInfo.fileArray ?: throw NullPointerException(), mAppInfo.pageTitle)
                                    } else {
                                        return@let Message2.Code.PARSE_ERROR
                                    }
                                } else {
                                    return@let Message2.Code.PARSE_ERROR
                                }
                                mAppInfo.packageConfigs = tempConfig
                            } else {
                                return@let Message2.Code.INVALID_VERSION
                            }
                        } else {
                            return@let Message2.Code.INVALID_APP_ID
                        }
                    } else {
                        return@let Message2.Code.CODE_ERROR
                    }
                } catch (e: JSONException) {
                    Log.getStackTraceString(e)
                    AppBrandLogger.e("AppInfoHelper", "", e)
                    return@let Message2.Code.JSON_ERROR
                } catch (e: Exception) {
                    Log.getStackTraceString(e)
                    AppBrandLogger.e("AppInfoHelper", "", e)
                    return@let Message2.Code.UNKNOWN
                }
                // Reached only when every step succeeded; null is the success value checked below.
                null
            } else {
                recoleError()
            }
        }

        if (parseAppMeta != null) {
            navigateMiniAppListener.handleResult(ApiResult3.failure("parse navigateApp appInfo fail"))
            return
        }

        val startPage = navigateToMiniAppEntity.startPage
        val query = navigateToMiniAppEntity.query
        // Sent as the schema's extra params. If a put fails, the error is logged and the object
        // keeps whatever was added before it.
        val extraParams = JSONObject()
        try {
            extraParams.put("appId", navigateToMiniAppEntity.appId)
            extraParams.put("extraData", navigateToMiniAppEntity.extraData)
        } catch (e: JSONException) {
            AppBrandLogger.e(getServiceName(), "openJump", e)
        }
        val appInfo = context.getAppInfo()
        // A requested LATEST is honoured only when the caller runs as a preview that is not in
        // debug. For example, a non-debug preview asking for LATEST gets LATEST, a debug preview
        // asking for LATEST gets CURRENT, and any other request gets CURRENT.
        val versionType =
                if (appInfo.isPreview() && !appInfo.isDebug())
                    if (TextUtils.equals(MicroSchemaEntity.VersionType.LATEST.name, navigateToMiniAppEntity.versionType))
                        MicroSchemaEntity.VersionType.LATEST.name
                    else
                        MicroSchemaEntity.VersionType.CURRENT.name
                else
                    MicroSchemaEntity.VersionType.CURRENT.name

        val launchFrom: MutableMap<String, Any> = HashMap()
        // Placed into the schema's extraData, not into its query.
        launchFrom["launch_from"] = "in_mp"
        // meta type 2 marks a mini game
        val isGame = requestResultInfo.metaInfo.sortIndex == 2
        // Stays null for games and when startPage is empty, so the schema then carries no path.
        var startPagePath: String? = null
        // A game takes its parameters from query, URI-decoded before parsing, and ignores
        // startPage. Other apps split startPage instead, so "pages/index?a=1&b=2" gives the path
        // "pages/index" and the map parsed from {"a":"1","b":"2"}. Parse errors are logged and
        // leave the parameters null.
        val schemaParams = when {
            isGame -> {
                if (!TextUtils.isEmpty(query)) {
                    try {
                        StringHashUtil.parseToMap(Uri.decode(query))
                    } catch (e: Exception) {
                        BdpLog.e(getServiceName(), e)
                        null
                    }
                } else {
                    null
                }
            }
            !TextUtils.isEmpty(startPage) -> {
                try {
                    val uri = Uri.parse(startPage)
                    // split with limit 0 drops trailing empty strings, so "pages/index?" gives a
                    // single part and therefore no parameters.
                    startPage?.split("\\?".toRegex(), 0)?.toTypedArray()?.let { parts ->
                        startPagePath = parts[0]
                        if (parts.size > 1) {
                            val keySet: MutableSet<String> = uri.queryParameterNames
                            val schemaParamsJson = JSONObject()
                            keySet.forEach {
                                // For a repeated key, Android's getQueryParameter returns only the
                                // first value, already decoded.
                                schemaParamsJson.put(it, uri.getQueryParameter(it))
                            }
                            StringHashUtil.parseToMap(schemaParamsJson.toString())
                        } else {
                            null
                        }
                    }
                } catch (e: Exception) {
                    BdpLog.e(getServiceName(), e)
                    null
                }
            }
            else -> {
                null
            }
        }
        // The query map is never null. It falls back to an empty map when no parameters were
        // parsed.
        val finalSchemaParams = schemaParams ?: HashMap<String, Any>()
        var extraParamsMap: MutableMap<String, Any>? = null
        if (!TextUtils.isEmpty(extraParams.toString())) {
            try {
                // If parsing fails, the error is logged and extraParamsMap stays null, so the
                // schema gets no extra params.
                extraParamsMap = StringHashUtil.parseToMap(extraParams.toString())
            } catch (e: Exception) {
                BdpLog.e(getServiceName(), e)
            }
        }
        val schema = MicroSchemaEntity.Builder().apply {
            appId(navigateToMiniAppEntity.appId)
            extraData(launchFrom)
            path(startPagePath)
            query(finalSchemaParams)
            versionType(MicroSchemaEntity.VersionType.fromString(versionType))
            // The scene value comes from the host's HostSceneResolver for the launch source
            // "in_mp".
            scene(PluginManager.getInst().getService(HostSceneResolver::class.java).resolve("in_mp"))
            extraParams(extraParamsMap)
            appType(if (isGame) MicroSchemaEntity.AppType.MICROGAME else MicroSchemaEntity.AppType.MICROAPP)
        }.build().toSchema()
        AppBrandLogger.d(getServiceName(), "jumpToApp schema:", schema)
        // Success is reported right after openAppbrand returns; that call gives nothing back here
        // to check.
        AppbrandSupport.inst().openAppbrand(schema)
        navigateMiniAppListener.handleResult(ApiResult3.success())
    }

    /**
     * Shows the tip dialog for the raw schema string and ignores its answer, since there is no
     * result handler. The !! operators throw when the service or the current activity is missing.
     */
    open fun openMiniApp(openMiniAppEntity: OpenMiniAppEntity) {
        val authDialogHost: AuthDialogHost = PluginManager.getInst().getService(AuthDialogHost::class.java)!!
        authDialogHost.showTipDialog(context.getCurrentActivity()!!, openMiniAppEntity.schema)
    }

    /**
     * Arguments for openMiniApp, which reads the schema string from it.
     */
    class OpenMiniAppEntity(val schema: String, val isForceOpen: Boolean, val isHideLoading: Boolean, val isAutoClose: Boolean, val timeout: Int)

    /**
     * Arguments for openSchema, which reads the uri from it.
     */
    class OpenSchemaEntity(val uri: Uri, val apiArgs: String, val isKeepStack: Boolean, val isCloseAfter: Boolean)

    open fun getServiceName(): String {
        return serviceName
    }

    /**
     * Minimal runtime object that carries the target id into MetaRequest. getPath returns what
     * setLaunchUrl stored, isValid is always false and getExtraParams is always null.
     */
    class NavigateAppInfo : AppRuntimeBase() {
        override fun getExtraParams(): JSONObject? {
            return null
        }
        /**
         * Null until setLaunchUrl is called. It is the value returned by getPath.
         */
        private var mLaunchUrl: String? = null

        /**
         * 设置打开的appId
         */
        fun setLaunchUrl(url: String?) {
            mLaunchUrl = url
        }


        override fun isValid(): Boolean {
            return false
        }

        override fun getPath(): String? {
            return mLaunchUrl
        }
    }
}
