/*
 * Builds the per-app context that the mini app's APIs run against. Builder.create captures an
 * activity provider and an Android Context, and build wraps them in an instance. initServices
 * binds an implementation to each service type, and every implementation is constructed with this
 * context. createComponent describes the running app from the schema that AppbrandApplicationImpl
 * holds. The activity getters ask the provider on every call instead of caching an Activity.
 */
package com.bytedance.bdp

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.ext.AppBaseExt
import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity
import com.tt.miniapp.AppbrandApplicationImpl
import org.json.JSONObject
import com.tt.miniapp.business.extra.launchapp.LaunchAppServiceImpl
import com.tt.miniapp.business.ime.ImeServiceImpl
import com.tt.miniapp.document.DocumentServiceImpl
import com.tt.miniapp.facialverify.FacialVerifyHandler
import com.tt.miniapp.launchschedule.AbsPreloadRuleManager
import com.tt.miniapp.launchschedule.PreloadRuleManager
import com.tt.miniapp.launchschedule.UrgentUITaskExecutor
import com.tt.miniapp.map.LocationServiceImpl
import com.tt.miniapp.streamloader.MiniAppStreamLoaderServiceImpl
import com.tt.miniapphost.AppbrandApplication
import com.tt.miniapphost.entity.AppInfoEntity
import java.util.Objects

class AppContextImpl : BaseLynxContext {

    private val serviceRegistrar = ServiceRegistrar()
    /**
     * Asked for the current activity on every call to getCurrentActivity and fragmentActivity.
     */
    private val activityProvider: ActivityProvider
    private val appContext: Context

    /**
     * Private, so outside code gets an instance only through Builder.create(...).build().
     */
    private constructor(
            activityProvider: ActivityProvider,
            appContext: Context
    ) : super() {
        this.activityProvider = activityProvider
        this.appContext = appContext
    }

    /**
     * Registers services by type. Several types are registered more than once, and which instance
     * a later lookup returns is decided by registerService.
     */
    override fun initServices() {
        // Runs with this context before any service is registered here.
        AppBaseExt.initContextService(this)
        registerService(SandboxLazyApi::class.java, ApiDispatchModule(this))
        // First AppRouter binding; further down, MiniAppRouteServiceImpl is registered under the
        // same type.
        registerService(AppRouter::class.java, AppRouter(this))
        registerService(ChooseAddressApi::class.java, ChooseAddressApi(this))
        // AdTrackUrlsApiHandler looks up this type to call preloadUrls. CapabilityDispatcher is
        // registered under it again a few lines further down.
        registerService(CapabilityDispatcher::class.java, CapabilityDispatcher(this))
        registerService(ColdLaunchOptionHolder::class.java, ColdLaunchOptionHolder(this))
        // SandboxLazyApi was already registered above; this is a second registration under the
        // same type.
        registerService(SandboxLazyApi::class.java, ApiDispatchModule(this))
        registerService(MiniAppInfoProvider::class.java, DeviceInfoApi(this))
        registerService(RequestApi::class.java, DefaultSocketApi(this))
        registerService(ActivityLifecycleHandler::class.java, ActivityCallbackManager(this))
        registerService(LoginCallback2::class.java, HostAppLoginHandler(this))
        registerService(AppInfoProvider::class.java, HostInfoProvider2(this))
        // ScreenAndScanApi, which handles brightness, code scanning and keep-screen-on, is bound
        // to the NetworkStateEvent type.
        registerService(NetworkStateEvent::class.java, ScreenAndScanApi(this))
        registerService(DeviceInfoProvider::class.java, SystemInfoApi(this))
        registerService(PermissionRequestBase::class.java, PermissionRequestHandler2(this))
        registerService(AbstractViewApi::class.java, VersionedApi(this))
        registerService(AbsBaseApi::class.java, BaseServiceImplTwo(this))
        registerService(FileApi::class.java, SaveFileOperateHandler(this))
        registerService(CapabilityDispatcher::class.java, CapabilityDispatcher(this))
        // Same type and implementation as the FileApi registration two lines above, so a fresh
        // SaveFileOperateHandler is created again.
        registerService(FileApi::class.java, SaveFileOperateHandler(this))
        registerService(FileOperator::class.java, AppFileSystem(this))
        registerService(JsApiBase::class.java, NavigationBarHandler(this))
        registerService(AbsPopupApi::class.java, TabBarHandler(this))
        // Some services are registered under their own class, as ObserverRegistry is here, rather
        // than under a base type.
        registerService(ObserverRegistry::class.java, ObserverRegistry(this))
        registerService(BaseCallbackContext::class.java, ApiDelegate(this))
        registerService(AbstractEventApi2::class.java, EventReportServiceImpl(this))
        registerService(AbstractHostEventBridge::class.java, HostEventBridge(this))
        registerService(AppListProvider::class.java, MiniAppWebViewApiHandler(this))
        // ImeComposingApiHandler fetches KeyboardInputService from this context to push composing
        // text; ImeService gets a separate ImeServiceImpl.
        registerService(KeyboardInputService::class.java, KeyboardInputService(this))
        registerService(ImeService::class.java, ImeServiceImpl(this))
        registerService(AbstractContextHandler::class.java, SandboxApiHandler29(this))
        registerService(PreloadEventService::class.java, PreloadEventServiceImpl(this))
        registerService(ResourceHandler::class.java, MiniAppStreamLoaderServiceImpl(this))
        registerService(AbstractDataApi2::class.java, StorageApiHandler(this))
        registerService(FileOperationContext::class.java, PageNavigateApiHandler(this))
        // The KeepScreenOnApi type is served by SwipeBackApi.
        registerService(KeepScreenOnApi::class.java, SwipeBackApi(this))
        registerService(ListenerFlag::class.java, SandboxApiHandler34(this))
        registerService(AbstractJsonApi2::class.java, StorageJsonApi(this))
        registerService(AbstractAsyncApi::class.java, AbstractAsyncApiImpl(this))
        registerService(AbsPreloadRuleManager::class.java, PreloadRuleManager(this))
        // No AbstractJsApi (ad app downloads): its callers answer "not supported" without one.
        registerService(ResultProviderApi::class.java, SandboxApiHandler38(this))
        Objects.requireNonNull(serviceRegistrar)
        registerService(LocationService::class.java, LocationServiceImpl(this))
        registerService(CompassSensorService::class.java, DeviceSensorProvider(this))
        registerService(RemoteApiHandler::class.java, FacialVerifyHandler(this))
        registerService(AsyncTaskBase::class.java, AsyncTaskImpl(this))
        registerService(AbstractDataApi3::class.java, DataApi3Impl(this))
        registerService(IncentiveCardApi::class.java, IncentiveCardShowApi(this))
        registerService(BaseRequestHandler2::class.java, RequestHandler2Impl(this))
        registerService(AuthService::class.java, AwemeAbilityServiceImpl(this))
        registerService(AbstractCallbackApi2::class.java, SandboxApiHandler23_1(this))
        registerService(AbstractAsyncApi2::class.java, AudioEditService(this))
        registerService(MediaFileApi::class.java, ImageServiceImpl(this))
        registerService(MediaTypeApi::class.java, MediaTypeApi(this))
        registerService(AbstractCallbackApi::class.java, CallbackApiImpl(this))
        registerService(ContextApiBase::class.java, ContextBoundApi(this))
        registerService(AbsContextService::class.java, BaseServiceImpl(this))
        registerService(ToggleApi::class.java, AsyncBooleanApi(this))
        registerService(BaseApi::class.java, ContextApi2(this))
        registerService(DocumentService::class.java, DocumentServiceImpl(this))
        registerService(ErrorEventHost::class.java, FollowButtonApiImpl(this))
        registerService(AbsMeasureTextApi::class.java, MeasureTextApi(this))
        registerService(BaseContextHandler2::class.java, ContextApi(this))
        registerService(AbstractJsonApi::class.java, CloudStorageApi(this))
        registerService(BaseRequestApi::class.java, HttpRequestApi(this))
        // Second AppRouter registration, this time with MiniAppRouteServiceImpl instead of
        // AppRouter itself.
        registerService(AppRouter::class.java, MiniAppRouteServiceImpl(this))
        // Second ColdLaunchOptionHolder registration, now with ColdLaunchOptionProvider.
        registerService(ColdLaunchOptionHolder::class.java, ColdLaunchOptionProvider(this))
        // Second ChooseAddressApi registration.
        registerService(ChooseAddressApi::class.java, ChooseAddressApi(this))
        registerService(VideoAdService::class.java, AdApi(this))
        registerService(UrgentUITaskExecutor::class.java, UrgentUITaskExecutor(this))
        registerService(LaunchAppService::class.java, LaunchAppServiceImpl(this))
        registerService(NavigationApi::class.java, NavigationApiImpl(this))
        registerService(SubscribeMessageService::class.java, SubscribeMessageHandler(this))
        registerService(ShortcutService::class.java, DesktopShortcutHandler(this))
        registerService(SubPackageLoader::class.java, SubPackageServiceImpl(this))
        registerService(RenderSettings::class.java, RenderSettings(this))
    }

    /**
     * The running mini app, read from the schema it was opened with.
     */
    override fun createComponent(): AppRuntimeBase {
        // Example: with no schema available, the runtime keeps a null schema entity, so isValid is
        // false and getAppId and getExtraParams return null.
        val runtime = MiniAppRuntime()
        // getSchema may return null, and parseSchema is only called with a non-null schema.
        AppbrandApplicationImpl.getInst().getSchema()?.let {
            runtime.setMicroSchemaEntity(MicroSchemaEntity.parseSchema(it))
        }
        return runtime
    }

    private class MiniAppRuntime : AppRuntimeBase() {
        /**
         * Validity rests only on whether a schema entity was set.
         */
        override fun isValid(): Boolean = getMicroSchemaEntity() != null

        override fun getAppId(): String? = getMicroSchemaEntity()?.getAppId()

        /**
         * A new JSONObject is built from the extra map on each call; the result is null when the
         * entity or its map is null.
         */
        override fun getExtraParams(): JSONObject? = getMicroSchemaEntity()?.getExtraMap()?.let { JSONObject(it) }
    }

    /**
     * Returns whatever the provider reports at the time of the call, so the activity can differ
     * between calls.
     */
    override fun getCurrentActivity(): Activity {
        return activityProvider.getCurrentActivity()
    }

    override fun getAppContext(): Context {
        return appContext
    }

    /**
     * Reads app info from the AppbrandApplication singleton, not from this context's own fields.
     */
    fun getApiRouter(): AppInfoEntity? {
        return AppbrandApplication.getInst().getAppInfo()
    }

    /**
     * Makes the same provider call as getCurrentActivity, typed as FragmentActivity; nothing is
     * cached.
     */
    val fragmentActivity: FragmentActivity
        get() = activityProvider.getCurrentActivity()

    /**
     * Holds the two constructor arguments. Its private constructor leaves create as the only way
     * to obtain a Builder.
     */
    class Builder {
        private val activityProvider: ActivityProvider
        private val appContext: Context

        private constructor(activityProvider: ActivityProvider, appContext: Context) {
            this.activityProvider = activityProvider
            this.appContext = appContext
        }

        // Each call returns a new AppContextImpl that shares the same provider and Context.
        fun build(): AppContextImpl {
            return AppContextImpl(activityProvider, appContext)
        }

        companion object {
            @JvmStatic
            fun create(
                    activityProvider: ActivityProvider,
                    appContext: Context
            ): Builder {
                return Builder(activityProvider, appContext)
            }
        }
    }
}
