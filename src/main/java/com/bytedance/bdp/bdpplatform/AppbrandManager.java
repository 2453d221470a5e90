/*
 * Process-wide singleton that a host sets up with its Application and HostConfig and then starts
 * with init. init checks that those two are present and logs, but tolerates, an empty appId,
 * deviceId or file provider authority. It then registers one implementation per service interface
 * in the PluginManager registry, optionally injects native library paths, and finally initializes
 * AppbrandContext with the application. The call order is setApplication and setConfig first, then
 * init; resolveDeviceId also needs the config and fills in the device id from the host's provider
 * when the configured one is empty.
 */
package com.bytedance.bdp.bdpplatform;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.bdp.AppNetServiceImpl;
import com.bytedance.bdp.LynxInitializer;
import com.bytedance.bdp.LynxHostProvider;
import com.bytedance.bdp.EmptyCallback;
import com.bytedance.bdp.NetworkService;
import com.bytedance.bdp.AppContextProvider;
import com.bytedance.bdp.TaskContext;
import com.bytedance.bdp.ContextReceiverRegistrar;
import com.bytedance.bdp.AddToDesktopUrlService;
import com.bytedance.bdp.ErrorReporterImpl;
import com.bytedance.bdp.LaunchEngineFactory;
import com.bytedance.bdp.ReceiverRegistrar;
import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.BdpIpcManager;
import com.bytedance.bdp.ConsoleLogger;
import com.bytedance.bdp.CacheRefreshHandler;
import com.bytedance.bdp.DelegateService;
import com.bytedance.bdp.BdpCoreService;
import com.bytedance.bdp.EmptyDelegate;
import com.bytedance.bdp.NoopHandlerFactory;
import com.bytedance.bdp.ComponentFactory;
import com.bytedance.bdp.DisabledFeatureImpl;
import com.bytedance.bdp.AdDependencyImpl;
import com.bytedance.bdp.BdpHostServiceImpl;
import com.bytedance.bdp.ActivityUserInfoProviderImpl;
import com.bytedance.bdp.BdpIpcProvider;
import com.bytedance.bdp.ClassLookupImpl;
import com.bytedance.bdp.MiniAppInfoProvider2;
import com.bytedance.bdp.ImageServiceImpl2;
import com.bytedance.bdp.PluginInterface;
import com.bytedance.bdp.PermissionDialogProvider;
import com.bytedance.bdp.BdpSelfSettingsService;
import com.bytedance.bdp.NoOpImplementation;
import com.bytedance.bdp.RecentAppsBridge;
import com.bytedance.bdp.EmptyStringProvider;
import com.bytedance.bdp.UiServiceImpl;
import com.bytedance.bdp.BdpHostService;
import com.bytedance.bdp.RuntimeCallbackApiImpl;
import com.bytedance.bdp.PermissionDialogHost;
import com.bytedance.bdp.OneCardInitConfigProvider;
import com.bytedance.bdp.NoopHelper;
import com.bytedance.bdp.ApplicationProvider;
import com.bytedance.bdp.RequestExecutor;
import com.bytedance.bdp.AddToDesktopUrlProvider;
import com.bytedance.bdp.EmptyBridgeMarkerProvider;
import com.bytedance.bdp.EmptyModuleApiProvider;
import com.bytedance.bdp.MapModelProvider;
import com.bytedance.bdp.AppInfoProvider2;
import com.bytedance.bdp.ActionCallback2Impl;
import com.bytedance.bdp.OneCardApp;
import com.bytedance.bdp.PreferencesProviderImpl;
import com.bytedance.bdp.SchemaHandlerImpl;
import com.bytedance.bdp.FileLogger;
import com.bytedance.bdp.ToolHostImpl;
import com.bytedance.bdp.NoOpPlugin;
import com.bytedance.bdp.ReadyStateCheckable;
import com.bytedance.bdp.ToolHost;
import com.bytedance.bdp.PreferencesProvider;
import com.bytedance.bdp.NameProvider;
import com.bytedance.bdp.TaskExecutor2Impl;
import com.bytedance.bdp.TaskExecutor2;
import com.bytedance.bdp.LoadingDialogProvider;
import com.bytedance.bdp.HttpRequestExecutor;
import com.bytedance.bdp.SharedPreferencesProvider;
import com.bytedance.bdp.HostMethodStub;
import com.bytedance.bdp.OkHttpNetworkService;
import com.bytedance.bdp.AppServiceFactoryImpl;
import com.bytedance.bdp.PreferencesProvider2;
import com.bytedance.bdp.DeprecatedMapService;
import com.bytedance.bdp.AppServiceFactory;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.base.log.DefaultBdpLogger;
import com.bytedance.bdp.bdpplatform.g.DeviceIdProvider;
import com.bytedance.bdp.bdpplatform.so.EventUploader;
import com.bytedance.bdp.bdpplatform.so.SoInstallManager;
import com.bytedance.bdp.bdpplatform.so.SoInstaller;
import com.bytedance.bdp.bdpplatform.f.AppbrandHelper;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.HostMethodService;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.bdp.BdpPluginManager;

import java.util.Objects;

public class AppbrandManager {

    /**
     * Set through setApplication; init throws when it is still null.
     */
    private Application application;
    /**
     * The config that init checks and that resolveDeviceId reads and writes back into.
     */
    private HostConfig config;

    /**
     * Volatile so a thread that sees the non-null reference in getInstance's unlocked check also
     * sees a fully constructed object.
     */
    private volatile static AppbrandManager instants = null;

    /**
     * Nothing records that init has already run; each call registers new service objects and
     * appends one more OneCardApp.
     */
    public void init() {
        // Application and config are hard requirements, checked before any registration, so a
        // failed check registers nothing.
        if (application == null) {
            throw new IllegalStateException("请配置 Application 参数");
        }
        if (config == null) {
            throw new IllegalStateException("请配置 AppbrandConfig 参数");
        }
        // The three string settings below are only logged when empty and init continues; an empty
        // deviceId can still be filled later by resolveDeviceId.
        if (TextUtils.isEmpty(config.getAppId())) {
            BdpCommonUtils.logDebug("AppbrandManager", "appId 参数配置为空");
        }
        if (TextUtils.isEmpty(config.getDeviceId())) {
            BdpCommonUtils.logDebug("AppbrandManager", "deviceId 参数配置为空");
        }
        if (TextUtils.isEmpty(config.getFileProviderAuthority())) {
            BdpCommonUtils.logDebug("AppbrandManager", "fileProviderAuthority 参数配置为空");
        }
        // Each line pairs one service interface with one implementation in the shared
        // PluginManager registry. The names on the two sides need not match: LaunchEngineFactory
        // gets a CacheRefreshHandler and ComponentFactory gets a BdpSelfSettingsService.
        PluginManager.getInstance().registerService(BdpLogger.class, new DefaultBdpLogger());
        PluginManager.getInstance().registerService(NetworkService.class, new AppNetServiceImpl());
        PluginManager.getInstance().registerService(PermissionDialogHost.class, new PermissionDialogProvider());
        PluginManager.getInstance().registerService(LaunchEngineFactory.class, new CacheRefreshHandler());
        PluginManager.getInstance().registerService(PreferencesProvider.class, new PreferencesProviderImpl());
        PluginManager.getInstance().registerService(RecentAppsBridge.class, new TaskContext());
        PluginManager.getInstance().registerService(AddToDesktopUrlService.class, new AddToDesktopUrlProvider());
        PluginManager.getInstance().registerService(ComponentFactory.class, new BdpSelfSettingsService());
        PluginManager.getInstance().registerService(BdpIpcProvider.class, new BdpIpcManager());

        PluginManager.getInstance().registerService(com.bytedance.bdp.ServiceMarker2.class, new EmptyCallback());

        PluginManager.getInstance().registerService(BdpCoreService.class, new ClassLookupImpl());
        PluginManager.getInstance().registerService(ReceiverRegistrar.class, new ContextReceiverRegistrar());
        PluginManager.getInstance().registerService(PluginInterface.class, new NoOpPlugin());
        PluginManager.getInstance().registerService(BdpHostService.class, new BdpHostServiceImpl());
        PluginManager.getInstance().registerService(NameProvider.class, new EmptyStringProvider());
        PluginManager.getInstance().registerService(ReadyStateCheckable.class, new DisabledFeatureImpl());
        PluginManager.getInstance().registerService(FileLogger.class, new ConsoleLogger());
        PluginManager.getInstance().registerService(MapModelProvider.class, new DeprecatedMapService());
        PluginManager.getInstance().registerService(com.bytedance.bdp.ErrorReporter.class, new ErrorReporterImpl());
        PluginManager.getInstance().registerService(DelegateService.class, new EmptyDelegate());
        PluginManager.getInstance().registerService(RequestExecutor.class, new NoopHandlerFactory());
        PluginManager.getInstance().registerService(com.bytedance.bdp.ActionCallback2.class, new ActionCallback2Impl());

        PluginManager.getInstance().registerService(HttpRequestExecutor.class, new OkHttpNetworkService());
        PluginManager.getInstance().registerService(AppServiceFactory.class, new AppServiceFactoryImpl());
        PluginManager.getInstance().registerService(com.bytedance.bdp.EventReportService.class, new com.bytedance.bdp.AppLogEventReportService());
        PluginManager.getInstance().registerService(com.bytedance.bdp.I18nLoader.class, new com.bytedance.bdp.I18nLoader());
        PluginManager.getInstance().registerService(PreferencesProvider2.class, new SharedPreferencesProvider());
        PluginManager.getInstance().registerService(TaskExecutor2.class, new TaskExecutor2Impl());
        PluginManager.getInstance().registerService(LoadingDialogProvider.class, new UiServiceImpl());
        PluginManager.getInstance().registerService(ApplicationProvider.class, new AppContextProvider());
        PluginManager.getInstance().registerService(MiniAppInfoProvider2.class, new AppInfoProvider2());
        PluginManager.getInstance().registerService(com.bytedance.bdp.ActivityUserInfoProvider.class, new ActivityUserInfoProviderImpl());

        PluginManager.getInstance().registerService(ToolHost.class, new ToolHostImpl());

        PluginManager.getInstance().registerService(HostMethodService.class, new HostMethodStub());

        PluginManager.getInstance().registerService(com.bytedance.bdp.TypedBridgeApi.class, new NoOpImplementation());

        PluginManager.getInstance().registerService(com.bytedance.bdp.BridgeMarker.class, new EmptyBridgeMarkerProvider());
        PluginManager.getInstance().registerService(com.bytedance.bdp.SchemaHandler.class, new SchemaHandlerImpl());
        PluginManager.getInstance().registerService(com.bytedance.bdp.ModuleApi.class, new EmptyModuleApiProvider());
        PluginManager.getInstance().registerService(com.bytedance.bdp.ExtendedCallback.class, new NoopHelper());
        PluginManager.getInstance().registerService(com.bytedance.bdp.RuntimeCallbackApi.class, new RuntimeCallbackApiImpl());

        PluginManager.getInstance().registerService(com.bytedance.bdp.ImageLoaderService.class, new ImageServiceImpl2());

        PluginManager.getInstance().registerService(com.tt.miniapp.ad.api.AdDepend.class, new AdDependencyImpl());
        // The ad dependency is looked up from the registry right after it is registered and
        // initialized at once, so its registration has to stay ahead of this getService call.
        PluginManager.getInstance().getService(com.tt.miniapp.ad.api.AdDepend.class).initAdDepend();

        PluginManager.getInstance().registerService(com.bytedance.bdp.ContextBoundCallback.class, new LynxInitializer());

        PluginManager.getInstance().registerService(LynxHostProvider.class, new OneCardInitConfigProvider());
        // Adds a OneCardApp to BdpPluginManager's app collection on every init call.
        BdpPluginManager.getBdpApps().add(new OneCardApp());


        // Native library handling runs only when AppbrandHelper reports so cropping enabled;
        // otherwise init goes straight to AppbrandContext.
        if (AppbrandHelper.isSoCropEnabled()) {
            BdpCommonUtils.logDebug("AppbrandManager", "执行So路径注入逻辑");
            // Obtains the SoInstallManager singleton only to check that it is non-null; a null
            // result throws NullPointerException and stops init here.
            Objects.requireNonNull(SoInstallManager.getInstance());

            // Same Application as the field, since the private constructor makes the singleton the
            // only instance init can run on.
            final Application context = getInstance().getApplication();
            // Library path injection comes before the isInstalled check.
            SoInstaller.injectLibraryPath(context);
            final boolean isSoInstalled = SoInstaller.isInstalled(context);

            // Reports "1" when installed and "0" otherwise, and only when shouldReport allows it
            // for this context.
            if (com.tt.miniapphost.util.UriUtils.shouldReport(context)) {
                EventUploader.reportStatus("mp_pangolin_so_status", isSoInstalled ? "1" : "0");
            }
        }

        // Times AppbrandContext.init in wall-clock milliseconds and logs the difference. It runs
        // after every registration above, with a NoopCallback that overrides nothing.
        long startInitTime = System.currentTimeMillis();
        AppbrandContext.init(application, new NoopCallback());
        BdpCommonUtils.logDebug("AppbrandManager", "AppbrandContext初始化耗时：" + (System.currentTimeMillis() - startInitTime));
    }

    /**
     * Private so getInstance is the only way to get an AppbrandManager.
     */
    private AppbrandManager() {
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static AppbrandManager getInstance() {
        if (instants == null) {
            synchronized (AppbrandManager.class) {
                if (instants == null) {
                    instants = new AppbrandManager();
                }
            }
        }

        return instants;
    }

    public Application getApplication() {
        return application;
    }

    public HostConfig getConfig() {
        return config;
    }

    /**
     * Returns "" without touching the config when no provider is set. Example: configured id ""
     * and a provider answering "d1" returns "d1" and stores it, so later calls skip the provider;
     * an empty answer is stored too, so the next call asks the provider again. Needs setConfig
     * first, as config is read unconditionally.
     */
    public String resolveDeviceId() {
        //Config 中未配置 deviceId 时，通过 HostInfoProvider 兜底获取，并回写到 Config 中
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            return config.getDeviceId();
        }
        DeviceIdProvider deviceIdProvider = config.getStorage();
        if (deviceIdProvider == null) {
            BdpCommonUtils.logDebug("AppbrandManager", "HostInfoProvider not exist");
            return "";
        } else {
            BdpCommonUtils.logDebug("AppbrandManager", "Config 内配置的 did 为空，通过 HostInfoProvider#getDeviceId 兜底获取");
            String did = deviceIdProvider.getDeviceId();
            BdpCommonUtils.logDebug("AppbrandManager", "Config 内配置的 did 为空，通过 HostInfoProvider#getDeviceId 兜底获取的结果：" + did);
            // Direct field write, allowed because AppbrandManager shares AppbrandConfig's package;
            // this is the only place shown that changes a built config.
            config.deviceId = did;
        }

        return config.getDeviceId();
    }

    /**
     * Returns this so setApplication, setConfig and init can be chained on getInstance().
     */
    public AppbrandManager setApplication(Application application) {
        this.application = application;
        return this;
    }

    public AppbrandManager setConfig(HostConfig config) {
        this.config = config;
        return this;
    }
}
