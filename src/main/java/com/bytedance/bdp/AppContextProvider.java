package com.bytedance.bdp;

import android.app.Application;

import com.bytedance.bdp.bdpplatform.PlatformContext;

/**
 * Supplies the application held by the PlatformContext singleton rather than keeping its own
 * reference.
 */
public class AppContextProvider implements ApplicationProvider {
    @Override
    public Application getApplication() {
        return PlatformContext.getInstance().getApplication();
    }
}
