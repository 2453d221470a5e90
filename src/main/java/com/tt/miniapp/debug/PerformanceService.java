/*
 * Collects launch-step timings and drives a repeating monitor report for the running app.
 * createPerformanceTimingObj records each timing in a copy-on-write list, which
 * getPerformanceTimingArray turns into JSON, so timings can be added while the array is built.
 * reportPerformance starts a self-rescheduling task on the main looper. That task logs
 * MonitorHandler.collect() and posts itself again after the report interval, until
 * cancelReportPerformance removes it.
 */
package com.tt.miniapp.debug;

import android.os.Handler;
import android.os.Looper;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.monitor.MonitorHandler;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running app's performance figures: the timings of its launch steps (downloads, ...), which
 * the developer's performance API reads, and the monitors' report, logged at the monitor
 * interval while reporting runs.
 */
public class PerformanceService extends ServiceBase {
    private static final String TAG = "PerformanceService";

    /**
     * Copy-on-write, so the loop in getPerformanceTimingArray never sees an add made during it.
     * Nothing here removes timings, so the list grows for the service's lifetime.
     */
    private final List<PerformanceTiming> timings = new CopyOnWriteArrayList<>();
    private final MonitorHandler monitorHandler = new MonitorHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            AppBrandLogger.i(TAG, "performance", monitorHandler.collect());
            // Reposting itself is what makes the report repeat; removing the callback is the only
            // way it stops.
            handler.postDelayed(this, MonitorHandler.getReportInterval());
        }
    };

    private PerformanceService(AppbrandApplicationImpl app) {
        super(app);
    }

    /** The timing of one step, started now; stop it when the step ends. */
    public PerformanceTiming createPerformanceTimingObj(String name, long startTime, String detail) {
        PerformanceTiming timing = new PerformanceTiming(name, startTime, detail);
        timings.add(timing);
        return timing;
    }

    /** Every timing: name, startTime, endTime (0 while running) and detail. */
    public JSONArray getPerformanceTimingArray() {
        JSONArray array = new JSONArray();
        for (PerformanceTiming timing : timings) {
            array.put(timing.toJson());
        }
        return array;
    }

    public MonitorHandler getMonitorHandler() {
        return monitorHandler;
    }

    public void reportPerformance() {
        // Removing first leaves a single pending task, so calling this twice does not double the
        // report rate.
        handler.removeCallbacks(reportTask);
        handler.post(reportTask);
    }

    public void cancelReportPerformance() {
        handler.removeCallbacks(reportTask);
    }

    public static final class PerformanceTiming {
        private final String name;
        private final long startTime;
        private final String detail;
        /**
         * Volatile, so a stop on one thread is seen by toJson on another; the value stays 0 until
         * stop is called.
         */
        private volatile long endTime;

        PerformanceTiming(String name, long startTime, String detail) {
            this.name = name;
            this.startTime = startTime;
            this.detail = detail;
        }

        public void stop(long endTime) {
            this.endTime = endTime;
        }

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("name", name);
                json.put("startTime", startTime);
                json.put("endTime", endTime);
                json.put("detail", detail);
            } catch (JSONException ignored) {
                // keys are never null
            }
            return json;
        }
    }
}
