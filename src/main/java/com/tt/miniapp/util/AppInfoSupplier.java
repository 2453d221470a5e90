package com.tt.miniapp.util;

import com.bytedance.bdp.TaskFunction;
import com.tt.miniapp.launchcache.meta.AppInfoMeta;

/**
 * Looks up the app info for the stored appId on every call.
 */
final class AppInfoSupplier implements TaskFunction<Object> {
    final String appId;

    @Override
    public Object execute() {
        return AppInfoMeta.requestAppInfo(this.appId, null);
    }

    AppInfoSupplier(String str) {
        this.appId = str;
    }
}
