/*
 * JS runtime for games, built around a HeliumApp. The constructor wires this runtime's loader,
 * handler and settings into the app. run sets up the engine and marks preload events around the
 * setup. It then exposes TMAConfig to script and evaluates tmg-core.js, telling LaunchScheduler
 * when evaluation succeeds. z later evaluates setupEngine() in the JS scope; if that throws, it
 * sets status to 1 and logs a start-error event.
 */
package com.tt.miniapp.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.ErrorCodes;
import com.bytedance.bdp.ErrorReporter;
import com.bytedance.bdp.PreloadEventService;
import com.he.Helium;
import com.he.HeliumApp;
import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsObject;
import com.he.jsbinding.JsScopedContext;
import com.he.v8_inspect.Inspect;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.JsRuntime;
import com.tt.miniapp.debug.DebugConsole;
import com.tt.miniapp.launchschedule.LaunchScheduler;
import com.tt.miniapp.report.TimeLogger;
import com.tt.miniapphost.AppBrandLogger;

public class TmgRuntime extends JsRuntime {
    private final HeliumApp heliumApp;

    public TmgRuntime(HeliumApp heliumApp, JsRuntimeConfig config) {
        super(config);
        this.heliumApp = heliumApp;
        heliumApp.loader = this.loader;
        initRuntime();
        // The handler is copied only after initRuntime, so the app receives whatever handler
        // initRuntime leaves in place.
        heliumApp.handler = this.handler;
        // The app's setting lookups go through getSetting below.
        heliumApp.settingsProvider = this;
    }

    @Override
    public void cleanup() {
        loader.cleanup();
        heliumApp.cleanup();
    }

    @Override
    public String getSetting(Context ctx, Enum<?> key, String defVal) {
        String v = super.getSetting(ctx, key, defVal);
        // A value that differs from defVal came from the base settings and wins. Only when the
        // base falls back to defVal does the download-base key get its fixed value.
        if (!TextUtils.equals(defVal, v)) {
            return v;
        }
        if (HeliumApp.Settings.SMASH_DOWNLOAD_BASE.equals(key)) {
            return "https://static-cdn.example/obj/developer/misc/";
        }
        return v;
    }

    @Override
    protected String getCoreScriptName() {
        return "tmg-core.js";
    }

    @Override
    public void run(JsScopedContext scope) {
        AppBrandLogger.info("tma_JsTMGRuntime", "run");

        PreloadEventService preloadEventService = AppbrandApplicationImpl.getInstance().getMiniAppContext().getService(PreloadEventService.class);

        preloadEventService.mark("setup_engine_begin");
        Helium.setupGame(heliumApp);
        loader.setup(heliumApp.context, this);
        heliumApp.uuid = "helium";
        heliumApp.setup();
        AppBrandLogger.info("tma_JsTMGRuntime", "after heliumApp setup");
        // Whenever the inspector's debug server starts, a debug console session is opened on its
        // port.
        Inspect.setDebugServerInitCallback(new Inspect.DebugServerInitCallback() {
            @Override
            public void debugServerInit(int port) {
                AppBrandLogger.info("tma_JsTMGRuntime", "debugServerInit", port);
                DebugConsole.getInstance().openDebugSession(null, null, null, port, Boolean.TRUE, Boolean.TRUE);
            }
        });
        preloadEventService.mark("setup_engine_end");

        // onEngineReady is called before the core script is evaluated, whatever the outcome of
        // that evaluation.
        onEngineReady();

        JsObject config = scope.createObject();
        config.set("platform", "android");
        scope.global().set("TMAConfig", config);
        // LaunchScheduler hears of the SDK load only when evaluateCoreScript returns true.
        if (evaluateCoreScript(scope)) {
            AppbrandApplicationImpl.getInstance().getService(LaunchScheduler.class)
                .onJsSdkLoaded(2);
        }
    }

    public void z() {
        post(new JsContext.ScopeCallback() {
            @Override
            public void run(JsScopedContext scopedContext) {
                TimeLogger.getInstance().logTimeDuration("tma_JsTMGRuntime_setupEngine");
                try {
                    scopedContext.eval("setupEngine();", null);
                    // Discards the value that eval leaves on the scope stack.
                    scopedContext.pop();
                } catch (Exception e) {
                    // A failed engine setup sets status to 1 and reports the setup-engine error
                    // code under mp_start_error.
                    status = 1;
                    AppBrandLogger.log(6, "tma_JsTMGRuntime", e.getStackTrace());
                    com.bytedance.bdp.g3.registry.PluginManager.getInstance().getService(ErrorReporter.class)
                            .logEvent("mp_start_error", java.util.Collections.singletonMap("errCode", ErrorCodes.Tmg.TMG_SETUP_ENGINE_ERROR.getCode()));
                }
            }
        });
    }
}
