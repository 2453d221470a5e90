/*
 * Adds a desktop shortcut for the running mini app by one of two routes: the AppInstaller held in
 * shortcutService, gated by settings, or the ShortcutManager held in shortcutInstaller as the
 * fallback. loadShortcutConfig reads the "bdp_add_desktop_icon_with_apk" settings once into
 * shortcutConfig and appList. addShortcutIfNeeded, checkAddable and queryCanAddShortcut then check
 * the "enable" flag and whether the app id is listed. Outcomes pass through IntCallback index
 * codes: this class itself emits 8 (unsupported), 10 (not installed) and 1 (not listed), and the
 * AppInstaller emits the rest. createShortcutEntity builds the launch schema that the shortcut
 * opens.
 */
package com.bytedance.bdp

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogActionListener
import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogContentModel
import com.bytedance.bdp.appbase.service.shortcut.dialog.TextItem
import com.bytedance.bdp.appbase.service.shortcut.dialog.DialogTextModel
import com.bytedance.bdp.appbase.service.shortcut.dialog.GuideDialogModel
import com.bytedance.bdp.g3.registry.PluginManager
import com.bytedance.bdp.pluginapp.R
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import org.json.JSONArray
import org.json.JSONObject

class DesktopShortcutHandler(context: AbstractProvider) : ShortcutServiceBase(context) {

    /**
     * Stored by bindBridge and returned unchanged by getBridge; it stays null until bindBridge is
     * called.
     */
    private var bridge: SingletonProvider? = null
    /**
     * Built on first access, under a lock, from the constructor's context; used only by the
     * fallback route in doAddShortcut and addShortcutWithCallback.
     */
    private val shortcutInstaller: ShortcutManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShortcutManager(context) }
    private val shortcutService: AppInstaller by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInstaller(context) }
    /**
     * Both this field and appList are filled only by loadShortcutConfig and stay null when the
     * settings object is absent.
     */
    private var shortcutConfig: JSONObject? = null
    private var appList: JSONArray? = null
    /**
     * Guards loadShortcutConfig so the settings are read at most once per instance, even if that
     * read found nothing.
     */
    private var configLoaded: Boolean = false

    /**
     * Null means not yet computed; queryCanAddShortcut fills it from its first checkAddable result
     * and replays it afterwards.
     */
    private var canAddShortcut: Boolean? = null

    override fun bindBridge(bridge: SingletonProvider) {
        this.bridge = bridge
    }

    override fun getBridge(): SingletonProvider? {
        return bridge
    }

    /**
     * Yields false when the service or its launch params are null, or when the appId is empty.
     */
    override fun isHostInfoAvailable(): Boolean {
        val baseService = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)
        val appInfo = baseService?.getLaunchParams()
        return !TextUtils.isEmpty((appInfo as AppConfig2?)?.appId)
    }

    override fun addShortcutIfNeeded(request: RequestConfig, callback: ShortcutInstallCallback?) {
        loadShortcutConfig()
        val enable = shortcutConfig?.getInt("enable")
        //没有配置或者没开启，只能走老逻辑
        if (enable == null || enable != 1) {
            doAddShortcut(request, callback)
            return
        }
        // The app entity must be non-null here, and its path is the id matched against appList.
        val msp = getContext().getAppEntity()!!
        if (!checkAppInList(msp.getPath())) {
            doAddShortcut(request, callback)
            return
        }
        val miniApp = request.getCallback().getAppId().let { MicroAppInfo(it, request.getCode()) }
        // Index 11 becomes UPDATE_DENY, and 5 or 9 count as success. Any other index, such as 8
        // from a missing host info, marks the request cancelled and retries through doAddShortcut.
        tryInstallShortcut(miniApp, callback = object : IntCallback {
            override fun onIndex(index: Int) {
                when (index) {
                    11 -> callback?.onError(ShortcutInstallCallback.ShortcutError.UPDATE_DENY)
                    5, 9 -> callback?.onResult(null)
                    else -> {
                        request.setCancelled(true)
                        doAddShortcut(request, callback)
                    }
                }
            }
        })
    }

    private fun loadShortcutConfig() {
        if (configLoaded) {
            return
        }
        // Set before the read, so a missing settings object is not fetched again on later calls.
        configLoaded = true
        //先读云控配置，没有再走默认配置
        val configJson = ConfigSettings.getSettings(getContext().getApplicationContext()).optJSONObject("bdp_add_desktop_icon_with_apk")
        // The runtime keeps no separate default settings; the cloud settings serve as both.
        val defaultConfigJson = configJson
        // defaultConfigJson is the same object, so shortcutConfig ends up as configJson or null.
        shortcutConfig = configJson ?: defaultConfigJson
        // the allowed app list always comes from the default settings
        appList = defaultConfigJson?.optJSONArray("app_list")
    }

    /**
     * Reports FEATURE_UNSUPPORTED without host info and success when the package is already
     * installed. Otherwise it queues the request on ShortcutManager, which then owns the callback.
     */
    override fun doAddShortcut(request: RequestConfig, callback: ShortcutInstallCallback?) {
        if (!isHostInfoAvailable()) {
            callback?.onError(ShortcutInstallCallback.ShortcutError.FEATURE_UNSUPPORTED)
            return
        }

        // Only reached with host info available, so the unsupported error above is the only
        // callback when it is missing.
        val miniApp = request.getCallback().getAppId().let { MicroAppInfo(it, request.getCode()) }

        if (shortcutService.isPackageInstalled(miniApp)) {
            callback?.onResult(null)
            return
        }
        shortcutInstaller.enqueue(request, callback)
    }

    /**
     * Runs on the UI thread and shows nothing when there is no current activity. Only dialog index
     * 1 (confirm) starts tryInstallShortcut, with no callback, so the outcome is not reported.
     */
    override fun showApkGuideDialog(request: MicroAppInfo) {
        ThreadUtils.runOnUiThread(Runnable {
            val appContext = getContext()
            val guideCallback = object : DialogResultListener {
                override fun onResult(index: Int) {
                    when (index) {
                        1 -> tryInstallShortcut(request, null)
                        else -> {
                            //ignore
                        }
                    }
                }

                override fun onDismiss() {
                    //ignore
                }
            }

            val topActivity = appContext.getCurrentActivity() ?: return@Runnable
            val title = topActivity.getString(R.string.bdpapp_m_micro_apk_guide_title)

            val titleItem = GuideDialogModel.createTitleItem(topActivity, title)
            val titleModel = DialogTextModel(titleItem)

            val args = arrayOf(topActivity.getString(R.string.bdpapp_m_micro_apk_guide_content))
            val contentItems = GuideDialogModel.createContentItems(topActivity, args)
            val contentItemsModel = DialogContentModel(contentItems, true, 0x00000011)

            val confirmItem =
                TextItem.Builder().setText(topActivity.getString(R.string.bdpapp_m_micro_apk_confirm)).setTextColor(ContextCompat.getColor(topActivity, R.color.bdpapp_m_black_1))
                    .setTextSize(topActivity.resources.getDimension(R.dimen.bdpapp_m_text_size_16)).build()
            val confirmModel = DialogTextModel(confirmItem)
            val cancelItem =
                TextItem.Builder().setText(topActivity.getString(R.string.bdpapp_m_micro_apk_cancel)).setTextSize(topActivity.resources.getDimension(R.dimen.bdpapp_m_text_size_16))
                    .setTextColor(ContextCompat.getColor(topActivity, R.color.bdpapp_m_black_1)).build()
            val cancelItemModel = DialogTextModel(cancelItem)

            val dialogBuilder = GuideDialogModel(titleModel, contentItemsModel, topActivity, confirmModel, cancelItemModel)
            DialogActionListener.show(dialogBuilder, DialogActionAdapter(guideCallback))
        })
    }

    /**
     * Reports 8 without host info; otherwise the AppInstaller queue decides the index that reaches
     * the callback.
     */
    fun tryInstallShortcut(request: MicroAppInfo, callback: IntCallback?) {
        if (!isHostInfoAvailable()) {
            callback?.onIndex(8)
            return
        }
        shortcutService.enqueue(request, callback)
    }

    override fun checkAddable(miniApp: MicroAppInfo, callback: IntCallback?) {
        loadShortcutConfig()
        //开关没打开，不支持
        val localEnable = shortcutConfig?.getInt("enable")
        // A disabled switch or missing host info both give 8, which makes addShortcutIfNeeded fall
        // back and queryCanAddShortcut answer false.
        if (localEnable == null || localEnable != 1 || !isHostInfoAvailable()) {
            callback?.onIndex(8)
            return
        }
        // 再判断是否在放行的appList里
        if (checkAppInList(miniApp.getAppId())) {
            // 判断APP是否已经安装过
            val installed = shortcutService.isPackageInstalled(miniApp)
            // Not installed gives 10; when installed, install produces the index instead, so this
            // method never reports success by itself.
            if (!installed) {
                callback?.onIndex(10)
            } else {
                shortcutService.install(miniApp, callback)
            }
        } else {
            callback?.onIndex(1)
        }
    }

    override fun checkAddShortcutWithAddress() {
        shortcutService.checkPendingInstall()
    }

    /**
     * Exact, case-sensitive match by linear scan; a null list or null id always gives false.
     */
    private fun checkAppInList(appId: String?): Boolean {
        if (appList == null || appId == null) {
            return false
        }
        for (i in 0 until appList!!.length()) {
            if (appId == appList!!.getString(i)) {
                return true
            }
        }
        return false
    }

    /**
     * The answer is cached only inside the callback, so calls made before the first result arrives
     * each run checkAddable.
     */
    override fun queryCanAddShortcut(callback: BooleanCallback) {
        if (canAddShortcut != null) {
            callback.onResult(canAddShortcut!!)
        } else {
            checkAddable(MicroAppInfo(getContext().getAppEntity()!!.getPath(), 0), object : IntCallback {
                override fun onIndex(index: Int) {
                    val path = getContext().getAppEntity()!!.getPath()
                    // True only if checkAddable gave 9, the path is listed, and "pangle" is 1
                    // (optInt gives 0 when the key is absent). For example, index 10 caches false
                    // for the life of this handler.
                    canAddShortcut = index == 9 && checkAppInList(path) && shortcutConfig != null && shortcutConfig!!.optInt("pangle") == 1
                    callback.onResult(canAddShortcut!!)
                }
            })
        }
    }

    override fun addShortcutWithCallback(request: RequestConfig, callback: ShortcutInstallCallback?) {
        val miniApp = request.getCallback().getAppId().let { MicroAppInfo(it, request.getCode()) }
        checkAddable(miniApp, object : IntCallback {
            override fun onIndex(index: Int) {
                when (index) {
                    // 9 and 11 both report added, with the second flag set only for 11. Every
                    // other index goes to ShortcutManager.requestShortcut.
                    9, 11 -> callback?.onResult(ShortcutInstallCallback.ShortcutInfo(true, index == 11))
                    else -> shortcutInstaller.requestShortcut(request, callback)
                }
            }
        })
    }

    /**
     * Fills path, type and tenant from the app entity and the host id from the launch params
     * appId. It then adds a schema whose host is MICROGAME for type 2 and MICROAPP otherwise.
     */
    override fun createShortcutEntity(): ShortcutEntity {
        val info = getContext().getAppEntity()!!
        val builder = ShortcutEntity.Builder().setPath(info.getPath() ?: "").setAppType(info.getAppType()).setTenantId(info.getTenantId())

        val baseService = PluginManager.getInstance().getService(MiniAppInfoProvider2::class.java)
        val appInfo = baseService?.getLaunchParams()
        // Unlike isHostInfoAvailable this cast is not null-safe and throws when the launch params
        // are not an AppConfig2.
        val scene = (appInfo as AppConfig2).appId
        val extra = HashMap<String, Any>()
        extra["launch_from"] = "desktop"
        extra["location"] = "short_cut"
        var sceneList: String? = null
        val abstractJsonApi = (getContext() as AbstractProvider).getService(AbstractJsonApi2::class.java)
        val configs = abstractJsonApi.buildJsonResult(null, false)
        // The desktop scene comes from "bdp_navigate_scene" → "scene_list" → "desktop". Any
        // missing level leaves sceneList null.
        configs?.optJSONObject("bdp_navigate_scene")?.optJSONObject("scene_list")?.let {
            sceneList = it.optString("desktop")
        }
        // optString gives "" for an absent key, so both absent and empty values fall back to the
        // fixed scene.
        sceneList = if (TextUtils.isEmpty(sceneList)) {
            "991020"
        } else {
            sceneList
        }
        val schema = MicroSchemaEntity.Builder().setAppId(info.getPath()).setHost(if (info.getType() == 2) MicroSchemaEntity.Host.MICROGAME else MicroSchemaEntity.Host.MICROAPP)
            .setExtra(extra).setScene(sceneList).build().toSchema()
        // A null schema is stored as an empty string rather than failing the build.
        return builder.setHostId(scene).setSchema(schema ?: "").build()
    }
}
