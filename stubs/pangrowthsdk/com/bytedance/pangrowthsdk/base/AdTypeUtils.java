// Stand-in for the growth SDK's AdTypeUtils: finds which ad SDK is on the class path.
package com.bytedance.pangrowthsdk.base;

public final class AdTypeUtils {
    private AdTypeUtils() {
    }

    public static AdSdkType getAdType() {
        if (present("com.bytedance.sdk.openadsdk.TTAdSdk")) {
            return AdSdkType.OPEN;
        }
        if (present("com.bykv.vk.openvk.TTVfSdk")) {
            return AdSdkType.OPPO;
        }
        return AdSdkType.NONE;
    }

    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
