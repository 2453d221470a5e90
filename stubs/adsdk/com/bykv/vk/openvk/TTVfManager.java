// Stand-in for the second ad SDK flavour's TTVfManager: hands out ad loaders and reports the SDK
// version.
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfManager {
    TTVfManager() {
    }

    public TTVfNative createVfNative(Context context) {
        return new TTVfNative();
    }

    public String getSDKVersion() {
        return "1.0.0-standin";
    }
}
