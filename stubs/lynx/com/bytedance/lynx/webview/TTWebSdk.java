// Stand-in for the custom web kernel SDK. The kernel is a native library that is not here, so it
// reports itself absent: no kernel web view, no reader, no loaded library version.
package com.bytedance.lynx.webview;

public final class TTWebSdk {
    private TTWebSdk() {
    }

    public static boolean isTTWebView() {
        return false;
    }

    public static boolean isSupportReader() {
        return false;
    }

    public static String getLoadSoVersionCode() {
        return "";
    }
}
