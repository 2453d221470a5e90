/*
 * A Robolectric shadow of Application whose onCreate runs when the application's onCreate reaches
 * Application. It lists the app's own process in the activity manager, and when previousRun is set
 * it writes the launched mark to the default MMKV store. previousRun is static, so it keeps its
 * value across tests in one process until a test changes it.
 */
package com.zensator.testing;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.tencent.mmkv.MMKV;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;

/**
 * The device around the app under Robolectric: when the app starts, its process is listed by the
 * activity manager as a device lists it, and a test may ask for the app to start as a repeat run,
 * with the mark an earlier start left in its store.
 */
@Implements(Application.class)
public class HostApplication extends ShadowApplication {
    /** Set before the app starts to start it as a repeat run rather than the first. */
    public static boolean previousRun;

    @RealObject
    private Application application;

    @Implementation
    protected void onCreate() {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // One entry with the app's package name and its own pid, so any lookup of the current
        // process by pid finds the app.
        Shadows.shadowOf(manager).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(application.getPackageName(), Process.myPid(), null)));
        if (previousRun) {
            // MMKV is initialised here so that the mark is already in the store when the app reads
            // it.
            MMKV.initialize(application);
            MMKV.defaultMMKV().encode("launched", true);
        }
    }
}
