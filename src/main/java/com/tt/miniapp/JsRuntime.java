/*
 * Base of a script runtime. initRuntime starts a "tma-js" HandlerThread and posts this object's
 * own run as the first task, so setup happens before any work posted later. post,
 * executeInJsContext, runInScope, loadScript and preloadScript all go through that one handler, so
 * their work runs one piece at a time, in posting order, on one thread sharing one
 * JsScopedContext. initRuntime must come first, because the handler is null until it runs. Scripts
 * are read through the running app's ResourceHandler, and settings always answer with the given
 * default.
 */
package com.tt.miniapp;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.bytedance.bdp.ResourceHandler;
import com.he.SettingsProvider;
import com.he.jsbinding.JsContext;
import com.he.jsbinding.JsScopedContext;
import com.he.loader.TTAppLoader;
import com.tt.miniapp.jsbridge.JsRuntimeConfig;
import com.tt.miniapphost.AppBrandLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A JS runtime of the running app: one thread ("tma-js") where the engine's scope lives and
 * every piece of script work runs in turn. initRuntime starts the thread and runs the
 * subclass's setup (run) there first. The app's files (game.js, media) are read out of its
 * packages.
 */
public abstract class JsRuntime implements JsContext.ScopeCallback, SettingsProvider {
    private static final String TAG = "JsRuntime";

    /** The outcome of loading a script. */
    public interface ScriptLoadCallback {
        void onSuccess();

        void onFail(Exception e);
    }

    @NonNull
    protected final JsRuntimeConfig config;
    @NonNull
    protected final TTAppLoader loader;
    protected Handler handler;
    /** 0 while all is well, 1 once setting up the engine failed. */
    protected volatile int status;

    private final JsScopedContext scope = new JsScopedContext();
    /**
     * Script name to text read ahead by preloadScript. loadScript removes an entry as it uses it,
     * so one preload serves one load.
     */
    private final Map<String, String> preloaded = new ConcurrentHashMap<>();
    private HandlerThread thread;

    protected JsRuntime(@NonNull JsRuntimeConfig config) {
        this.config = config;
        // The resolver looks up the app's resources on every call, so it follows whichever app is
        // running at that time. An unknown path throws FileNotFoundException.
        this.loader = new TTAppLoader(path -> {
            String realPath = resources() != null ? resources().getRealPath(path) : null;
            if (realPath == null) {
                throw new FileNotFoundException(path);
            }
            return Uri.fromFile(new File(realPath));
        });
    }

    private static ResourceHandler resources() {
        com.bytedance.bdp.AppContextImpl context = AppbrandApplicationImpl.getInst().getMiniAppContext();
        return context != null ? context.getService(ResourceHandler.class) : null;
    }

    /** Starts the runtime's thread and sets the runtime up on it. */
    protected void initRuntime() {
        thread = new HandlerThread("tma-js");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The runtime itself is the first task on the new thread, so its setup comes before any
        // later work.
        post(this);
    }

    /** Runs the work on the runtime's thread, in its scope. */
    public void post(@NonNull final JsContext.ScopeCallback callback) {
        // Needs initRuntime to have run, since handler is null until then.
        handler.post(() -> callback.run(scope));
    }

    public void executeInJsContext(@NonNull JsContext.ScopeCallback callback) {
        post(callback);
    }

    public void runInScope(@NonNull JsContext.ScopeCallback callback) {
        post(callback);
    }

    /** The file name of the runtime's core script, in the JS SDK folder. */
    protected abstract String getCoreScriptName();

    /** The engine is set up; scripts may run. */
    protected void onEngineReady() {
        AppBrandLogger.i(TAG, "engine ready");
    }

    /** Runs the core script; false when it is missing or fails. */
    protected boolean evaluateCoreScript(@NonNull JsScopedContext scope) {
        // The core script is read from tma_jssdk in the files dir, not from the app's packages.
        File script = new File(MiniAppDirs.getJssdkDir(config.context), getCoreScriptName());
        try {
            scope.eval(new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8), getCoreScriptName());
            scope.pop();
            return true;
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "core script", script, e);
            return false;
        }
    }

    /** Readies the runtime for the app's scripts. */
    public void prepare() {
        AppBrandLogger.i(TAG, "prepare");
    }

    /** Readies the scripts' environment. */
    public void initEnv() {
        AppBrandLogger.i(TAG, "initEnv");
    }

    /** Reads the app's script ahead, so loading it later finds it read. */
    public void preloadScript(@NonNull final String name, boolean fromPackage) {
        // This runs on the runtime thread without the scope, so the read finishes before any
        // loadScript posted after it. A script that cannot be read is not stored, and loadScript
        // reads it again.
        handler.post(() -> {
            String text = readScript(name);
            if (text != null) {
                preloaded.put(name, text);
            }
        });
    }

    /** Reads the app's script and runs it, then answers on the runtime's thread. */
    public void loadScript(@NonNull final String name, @NonNull final ScriptLoadCallback callback) {
        post(scope -> {
            try {
                // Preloaded text is used once; without it, the script is read now.
                String text = preloaded.remove(name);
                if (text == null) {
                    text = readScript(name);
                }
                if (text == null) {
                    // An unreadable script reaches onFail as a FileNotFoundException carrying its
                    // name.
                    throw new FileNotFoundException(name);
                }
                scope.eval(text, name);
                scope.pop();
                // onSuccess is called inside the try, so an exception thrown by onSuccess also
                // reaches onFail.
                callback.onSuccess();
            } catch (Exception e) {
                callback.onFail(e);
            }
        });
    }

    private String readScript(String name) {
        ResourceHandler resources = resources();
        // Null when no app is running or its context has no ResourceHandler.
        return resources != null ? resources.readText(name) : null;
    }

    /** Ends the runtime's thread. */
    public void cleanup() {
        if (thread != null) {
            // quitSafely lets tasks that are already due run before the looper stops; anything
            // posted afterwards does not run.
            thread.quitSafely();
        }
    }

    @Override
    public int getSetting(Context context, Enum<?> key, int defaultValue) {
        // No setting is looked up; every getter returns the default it was given.
        return defaultValue;
    }

    @Override
    public String getSetting(Context context, Enum<?> key, String defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean getSetting(Context context, Enum<?> key, boolean defaultValue) {
        return defaultValue;
    }
}
