/*
 * A broadcast receiver on the application context sets the flag, and the app's onShow clears it.
 * The flag therefore stays true from a home or recent-apps key press until the app shows again,
 * and isTriggeredHomeOrRecentApp reads it from any thread.
 */
package com.tt.miniapp.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppbrandContext;

/**
 * Notices the user leaving the app by the home or recent-apps key (the system closes its dialogs
 * with that reason), so an exit can tell such a leave from the app closing itself.
 */
public class HostSnapShotManager extends ServiceBase {
    /**
     * Written by the receiver and by the show callback, and read from any thread, hence volatile.
     */
    private volatile boolean triggeredHomeOrRecentApp;

    public HostSnapShotManager(AppbrandApplicationImpl app) {
        super(app);
        Context context = AppbrandContext.getInst().getApplicationContext();
        // Without an application context no receiver is registered, and the flag can then never
        // become true.
        if (context != null) {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    String reason = intent.getStringExtra("reason");
                    // Other reasons, or a missing reason extra, leave the flag as it was.
                    if ("homekey".equals(reason) || "recentapps".equals(reason)) {
                        triggeredHomeOrRecentApp = true;
                    }
                }
            }, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
        app.registerLifecycleListener(new AppbrandApplicationImpl.LifecycleListener() {
            @Override
            public void onShow() {
                triggeredHomeOrRecentApp = false;
            }
        });
    }

    public boolean isTriggeredHomeOrRecentApp() {
        return triggeredHomeOrRecentApp;
    }
}
