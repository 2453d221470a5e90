// Stand-in for the ad SDK's TTAdManager: hands out ad loaders and reports the SDK version.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getSDKVersion() {
        return "1.0.0-standin";
    }
}
