/*
 * Holds two pieces of state for one running app, an AppConfig and a MicroSchemaEntity, both set
 * from outside, and derives the app's reported fields from them. Most getters read these two
 * references at call time. Their values therefore follow later setAppConfig or
 * setMicroSchemaEntity calls, and they fall back to empty strings, zero, false or null while the
 * needed reference is unset. Launch details such as sub scene, launch source and log value come
 * from the schema's query parameters, while fields such as tenant id, icon and environment type
 * come from the config.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.bytedance.bdp.g3.registry.PluginManager
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONObject
import java.util.UUID

abstract class AppRuntimeBase {

    // first six characters of a random UUID followed by the creation time
    private val lazySessionId: String by lazy {
        val randomUUID = UUID.randomUUID().toString()
        val subId = randomUUID.substring(0, 6)
        val builder = StringBuilder()
        builder.append(subId)
        // Because the value is lazy, the timestamp is taken on the first getSessionId call rather
        // than at construction, and the same string is then returned for the life of this
        // instance.
        builder.append(System.currentTimeMillis())
        builder.toString()
    }

    private var appConfig: AppConfig? = null

    private var microSchemaEntity: MicroSchemaEntity? = null

    open fun getSessionId(): String {
        return lazySessionId
    }

    open fun getExtraScene(): String {
        return ""
    }

    open fun getAppId(): String? {
        return appConfig?.tag
    }

    fun getAppInfo(): AppConfig? {
        return appConfig
    }

    /** The schema the app was opened with, when it was opened by one. */
    open fun getSchemaEntity(): MicroSchemaEntity? = microSchemaEntity

    /** The app's own configuration (its app.json), when the runtime loaded one. */
    open fun getAppConfig(): JSONObject? = null

    open fun getHostScene(): String {
        val scene = microSchemaEntity?.getScene()
        // The schema's own scene wins when it is non-empty; otherwise a non-empty launch_from is
        // resolved through HostSceneResolver. Example: with no scene and launch_from set, a
        // resolver that returns an empty string makes this method return an empty string.
        return if (TextUtils.isEmpty(scene)) {
            val launchFrom = getLaunchFrom()
            if (!TextUtils.isEmpty(launchFrom)) {
                val hostScene = PluginManager.getInstance().getService(HostSceneResolver::class.java).resolve(launchFrom)
                if (!TextUtils.isEmpty(hostScene)) {
                    // isEmpty returned false here, so hostScene is non-null.
                    return hostScene!!
                }
            }
            scene ?: ""
        } else {
            scene ?: ""
        }
    }

    fun getMicroSchemaEntity(): MicroSchemaEntity? {
        return microSchemaEntity
    }

    open fun getSubScene(): String {
        val subScene = microSchemaEntity?.getQueryParams()?.get("sub_scene")?.toString()
        return subScene ?: ""
    }

    open fun getEntryPath(): String? {
        return microSchemaEntity?.getStartPage()
    }

    fun getReserved(): String? {
        return null
    }

    open fun getAppName(): String {
        return appConfig?.launchPath ?: ""
    }

    open fun getLaunchTime(): Long {
        return appConfig?.versionTime ?: 0L
    }

    open fun getLaunchType(): String {
        return (microSchemaEntity?.getVersionType() ?: MicroSchemaEntity.VersionType.CURRENT).name
    }

    open fun isDebug(): Boolean {
        return microSchemaEntity?.isDebug() ?: false
    }

    abstract fun isValid(): Boolean

    open fun isEnabled(): Boolean {
        // True only when the config's versionCode is exactly 1; false when no config is set.
        return appConfig?.versionCode == 1
    }

    open fun isPreview(): Boolean {
        return microSchemaEntity?.isPreview() ?: false
    }

    @Deprecated(message = "use by lynx temporarily", replaceWith = ReplaceWith("true"))
    fun isLynx(): Boolean {
        // Example: with no config and tech_type "9", getType returns 9, so this returns true.
        return appConfig?.sortIndex == 9 || getType() == 9
    }

    fun setAppConfig(appConfig: AppConfig?) {
        this.appConfig = appConfig
    }

    /**
     * Stores the reference as given; passing null makes the schema-based getters return their
     * defaults.
     */
    fun setMicroSchemaEntity(microSchemaEntity: MicroSchemaEntity?) {
        this.microSchemaEntity = microSchemaEntity
    }

    open fun getType(): Int {
        val typeAny = microSchemaEntity?.getQueryParams()?.get("tech_type")?.toString()
        val typeStr = typeAny ?: "0"
        return try {
            // A present config's sortIndex wins over tech_type. Otherwise a missing tech_type
            // parses the default "0", and a non-numeric value such as "abc" throws
            // NumberFormatException, which is caught and yields 0.
            appConfig?.sortIndex ?: Integer.parseInt(typeStr)
        } catch (e: Exception) {
            0
        }
    }

    open fun getAdParams(): JSONObject {
        val rawParams = microSchemaEntity?.getExtraMap()?.get("ad_params")
        return try {
            // Only a Map value is converted. Any other type, a null value or a failed conversion
            // ends at the empty JSONObject, so callers never get null.
            if (rawParams is Map<*, *>) {
                JSONObject(rawParams)
            } else {
                null
            }
        } catch (e: Exception) {
            AppBrandLogger.d("AppInfo", e)
            null
        } ?: JSONObject()
    }

    open fun getPath(): String? {
        return microSchemaEntity?.getPath()
    }

    abstract fun getExtraParams(): JSONObject?

    open fun getIconUrl(): String? {
        return appConfig?.iconUrl
    }

    open fun getStatus(): Int {
        return 0
    }

    open fun getTenantId(): String {
        return appConfig?.appId ?: ""
    }

    open fun getAppType(): String {
        return appConfig?.appName ?: ""
    }

    open fun getBdpLog(): String {
        val bdpLog = microSchemaEntity?.getQueryParams()?.get("bdp_log")?.toString()
        return bdpLog ?: ""
    }

    open fun getEnvType(): Int {
        return appConfig?.loadType ?: 0
    }

    open fun getPageName(): String {
        return ""
    }

    open fun getLaunchFrom(): String {
        val launchFrom = microSchemaEntity?.getQueryParams()?.get("launch_from")?.toString()
        return launchFrom ?: ""
    }

    companion object {
    }
}
