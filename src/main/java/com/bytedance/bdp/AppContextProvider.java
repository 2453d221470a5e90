package com.bytedance.bdp;

import android.app.Application;

import com.bytedance.bdp.bdpplatform.AppbrandManager;

/**
 * Supplies the application held by the AppbrandManager singleton rather than keeping its own
 * reference.
 */
public class AppContextProvider implements ApplicationProvider {
    @Override
    public Application getApplication() {
        return AppbrandManager.getInstance().getApplication();
    }
}
