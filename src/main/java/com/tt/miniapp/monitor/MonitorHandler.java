package com.tt.miniapp.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The running game's monitors (frame rate, engine figures); a report collects what each one saw
 * last, every reportInterval milliseconds.
 */
public class MonitorHandler {
    private static volatile long reportInterval = 1000L;

    private final List<Monitor> monitors = new CopyOnWriteArrayList<>();

    /** One thing measured while the game runs. */
    public interface Monitor {
        String getName();

        /** What it saw last, or null. */
        Object getData();
    }

    public static void setReportInterval(long interval) {
        reportInterval = interval;
    }

    public static long getReportInterval() {
        return reportInterval;
    }

    public void addMonitor(Monitor monitor) {
        monitors.add(monitor);
    }

    /** Each monitor's last figures under its name. */
    public JSONObject collect() {
        JSONObject report = new JSONObject();
        for (Monitor monitor : monitors) {
            try {
                report.put(monitor.getName(), monitor.getData());
            } catch (JSONException ignored) {
                // a name is never null here
            }
        }
        return report;
    }
}
