/*
 * Resolves the requested path under the installer's folder and loads that exact file when it
 * exists, otherwise loads by library name. The responder is told true with an empty message after
 * a load, or false with the throwable's text when anything throws.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.so.SoInstaller;
import com.he.HeliumApp;

import java.io.File;

/**
 * Loads a native library the engine asks for from the host: from the installed library folder
 * when it is there, else by the system loader.
 */
class LoadSoInHostCallback implements HeliumApp.LoadSoInHostCallback {
    private final MiniGameActivity activity;

    LoadSoInHostCallback(MiniGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadSoInHost(String path, HeliumApp.LoadSoCallback responder) {
        try {
            File installed = new File(SoInstaller.getInstallDir(AppbrandManager.getInstance().getApplication()), path);
            if (installed.isFile()) {
                System.load(installed.getAbsolutePath());
            } else {
                // System.loadLibrary adds the lib prefix and .so suffix itself, so "libfoo.so"
                // becomes "foo"; other names pass through unchanged.
                String name = path.startsWith("lib") && path.endsWith(".so") ? path.substring(3, path.length() - 3) : path;
                System.loadLibrary(name);
            }
            responder.complete(true, "");
        } catch (Throwable t) {
            responder.complete(false, String.valueOf(t));
        }
    }
}
