package com.tt.miniapp.util;

import com.bytedance.bdp.ValueProvider;
import com.tt.miniapp.manager.AppInfoRequestManager;

/**
 * Looks up the app info for the stored appId on every provide call.
 */
final class AppInfoSupplier implements ValueProvider {
    final String appId;

    @Override
    public Object provide() {
        return AppInfoRequestManager.getInst().getRequest(this.appId).getAppInfo();
    }

    AppInfoSupplier(String str) {
        this.appId = str;
    }
}
