package com.tt.miniapp.autotest;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapphost.AppBrandLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the launch's timed events for an automated test run (such as "stopLaunchTime" at the
 * first paint); endAutoTest closes the run and logs what was recorded.
 */
public class AutoTestManager extends ServiceBase {
    private static final String TAG = "AutoTestManager";

    private final List<String> events = new ArrayList<>();
    private final long startTime = System.currentTimeMillis();
    private boolean ended;

    public AutoTestManager(AppbrandApplicationImpl app) {
        super(app);
    }

    /** Records the event with the ms since the run started; ignored once the run ended. */
    public synchronized void addEvent(String name) {
        if (ended) {
            return;
        }
        events.add(name + "=" + (System.currentTimeMillis() - startTime));
    }

    public synchronized void endAutoTest() {
        if (ended) {
            return;
        }
        ended = true;
        AppBrandLogger.i(TAG, "auto test events", events);
    }
}
