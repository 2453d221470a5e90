// Stand-in for the script engine's Library: loads the engine's native libraries, through the
// host's Loader when one is set (the loader also names the plugin directories), else through the
// system loader. On this JVM the engine's libraries are absent, so a load fails as the system
// loader fails.
package com.he.loader;

public final class Library {
    private static volatile Loader loader;

    private Library() {
    }

    public interface Loader {
        void load(String library);

        String getSoPluginDir();

        String getMiniAppSoPluginDir();
    }

    public static void setLoader(Loader l) {
        loader = l;
    }

    public static void load(String library) {
        Loader l = loader;
        if (l != null) {
            l.load(library);
        } else {
            System.loadLibrary(library);
        }
    }

    public static String getSoPluginDir() {
        Loader l = loader;
        return l == null ? null : l.getSoPluginDir();
    }

    public static String getMiniAppSoPluginDir() {
        Loader l = loader;
        return l == null ? null : l.getMiniAppSoPluginDir();
    }
}
