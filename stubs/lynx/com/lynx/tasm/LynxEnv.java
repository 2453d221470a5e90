// Stand-in for the renderer's LynxEnv: the one-time set-up. The plain renderer keeps what the host
// hands it and reports ready (m) once a(application, ...) has run; nothing native is loaded.
package com.lynx.tasm;

import android.app.Application;

import com.lynx.tasm.behavior.b_2;
import com.lynx.tasm.provider.a_2;
import com.lynx.tasm.provider.e_2;

public final class LynxEnv {
    private static final LynxEnv instance = new LynxEnv();

    private boolean debug;
    private boolean devtool;
    private e_2 resourceProvider;
    private c_2 moduleProvider;
    private Application application;
    private d_2 libraryLoader;
    private a_2 templateProvider;
    private b_2 behaviors;
    private Object delegate;
    private volatile boolean ready;

    private LynxEnv() {
    }

    public static LynxEnv inst() {
        return instance;
    }

    public void b(boolean debug) {
        this.debug = debug;
    }

    public void a(boolean devtool) {
        this.devtool = devtool;
    }

    public void a(e_2 resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public void a(c_2 moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    public void a(Application application, d_2 libraryLoader, a_2 templateProvider, b_2 behaviors, Object delegate) {
        this.application = application;
        this.libraryLoader = libraryLoader;
        this.templateProvider = templateProvider;
        this.behaviors = behaviors;
        this.delegate = delegate;
        ready = true;
    }

    public boolean m() {
        return ready;
    }
}
