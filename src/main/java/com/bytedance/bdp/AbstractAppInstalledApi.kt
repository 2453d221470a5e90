/*
 * Answers whether a package named by the caller is installed on the device, and can also return
 * its manifest meta-data. handleApi runs a PackageNameParamParser and stops with its error if one
 * is set. It then asks PackageManager for the package's ApplicationInfo. A found package becomes
 * an installed AppInstallInfo that carries its meta-data as JSON, and a missing one becomes an
 * uninstalled result. CallbackParamBuilder turns that into the callback payload, and it adds
 * meta-data only when the caller set withMetaData.
 */
package com.bytedance.bdp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.business.extra.launchapp.LaunchAppServiceImpl
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject
import java.util.Objects

abstract class AbstractAppInstalledApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : BaseContextApi3(sandboxAppApiRuntime, apiInfoEntity) {
    final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val paramParser = PackageNameParamParser(apiInvokeInfo)
        paramParser.error?.let {
            callbackResult(it)
            return
        }
        // Only a SandboxApiWrapper may extend this class; any other subclass fails with a
        // ClassCastException here.
        val api = this as SandboxApiWrapper
        // The parser accepts any String, so an empty packageName gets past it and is rejected here
        // as missing instead.
        if (TextUtils.isEmpty(paramParser.packageName)) {
            api.callbackResult(ApiErrorFactory.paramMissing(api.getApiName(), "packageName"))
        } else {
            val launchAppService = api.getApiRuntime().getService(LaunchAppService::class.java)
            val context: Context = api.getApiRuntime().getApplicationContext()
            val packageName: String = paramParser.packageName!!
            // Throws unless the runtime returns a LaunchAppServiceImpl for LaunchAppService.
            Objects.requireNonNull(launchAppService as LaunchAppServiceImpl)
            var metaDataJson: JSONObject? = null
            // A missing package and any other error are both logged and turned into null, so a
            // failed lookup is reported as not installed rather than as an API error.
            val applicationInfo: ApplicationInfo? = try {
                context.packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            } catch (e: PackageManager.NameNotFoundException) {
                AppBrandLogger.d("ToolUtils", "package not found", e)
                null
            } catch (e: Throwable) {
                AppBrandLogger.d("ToolUtils", "catch throwable", e)
                null
            }
            val appInfo = if (applicationInfo != null) {
                val metaData = applicationInfo.metaData
                if (metaData != null) {
                    metaDataJson = JSONObject()
                    // Copies each meta-data entry under its own key, e.g. an entry "k" → 3 becomes
                    // {"k":3}; an installed app with no meta-data keeps metaDataJson null.
                    for (key in metaData.keySet()) {
                        metaDataJson.put(key, metaData.get(key))
                    }
                }
                AppInstallInfo(true, metaDataJson)
            } else {
                AppInstallInfo(false, null)
            }
            val builder = CallbackParamBuilder.create().setInstalled(appInfo.isInstalled)
            // The installed flag is always sent, while meta-data is sent only on request; even
            // then it is null for a missing package or for one without meta-data.
            if (paramParser.withMetaData) {
                builder.setMetaDataInfo(appInfo.metaData)
            }
            api.callbackData(builder.build())
        }
    }

    inner class PackageNameParamParser(apiInvokeInfo: ApiInvokeInfo) {
        var packageName: String?
        var withMetaData: Boolean
        var error: ApiResult? = null

        init {
            val currentApiName = apiInvokeInfo.getApiName()
            // A null result is reported as a missing parameter and a non-String one as a type
            // error; in both cases packageName stays null and handleApi stops on the error.
            val packageName: Any? = apiInvokeInfo.getParam("packageName", String::class.java)
            if (packageName is String) {
                this.packageName = packageName
            } else {
                error = if (packageName == null) {
                    ApiErrorFactory.paramMissing(currentApiName, "packageName")
                } else {
                    ApiErrorFactory.paramTypeError(currentApiName, "packageName", "String")
                }
                this.packageName = null
            }
            val withMetaData = apiInvokeInfo.getParam("withMetaData", java.lang.Boolean::class.java)
            // Only an actual Boolean true turns this on; a missing value or one of another type
            // leaves it false.
            this.withMetaData = withMetaData is Boolean && withMetaData
        }
    }

    /**
     * Holds the two callback fields; build writes both keys every time, each with its set value or
     * null.
     */
    class CallbackParamBuilder private constructor() {
        private var installed: Boolean? = null
        private var metaDataInfo: JSONObject? = null
        fun setInstalled(installed: Boolean?): CallbackParamBuilder {
            this.installed = installed
            return this
        }

        fun setMetaDataInfo(metaDataInfo: JSONObject?): CallbackParamBuilder {
            this.metaDataInfo = metaDataInfo
            return this
        }

        fun build(): SandboxJsonObject {
            val fb = SandboxJsonObject()
            fb.put("installed", installed)
            fb.put("metaDataInfo", metaDataInfo)
            return fb
        }

        companion object {
            @JvmStatic
            fun create(): CallbackParamBuilder {
                return CallbackParamBuilder()
            }
        }
    }
}
