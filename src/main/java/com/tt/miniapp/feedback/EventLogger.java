/*
 * Records app-level tracking events to a fixed feedback file while feedback capture runs. open
 * creates or truncates the file and prepares a writer. startCapture installs an EventHub log
 * listener that writes one formatted line per event. stop resets EventInterceptor and then flushes
 * and closes the writer.
 */
package com.tt.miniapp.feedback;

import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.EventHub;
import com.bytedance.bdp.EventLogListener;
import com.bytedance.bdp.appbase.base.event.EventInterceptor;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 此类用于记录APP层面打的点
 */
public class EventLogger implements FeedbackLogger {
    /**
     * Like the console log path, this is fixed when the class is loaded, from the application root
     * path.
     */
    public static final String eventLogPath =
            AppPathUtil.getRootPath(AppbrandContext.getInst().getApplicationContext()) +
                    "/TT/feedback/eventLog.txt";
    private BufferedWriter writer;

    @Override
    public void stop() {
        try {
            // The interceptor is reset before the file is closed, and this runs even when open
            // never created a writer.
            EventInterceptor.reset();
            if (writer != null) {
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            AppBrandLogger.logStackTrace(6, "tma_EventLogger",
                    e.getStackTrace());
        }
    }

    @Override
    public void open() {
        try {
            File f = new File(eventLogPath);
            if (f.exists()) {
                // The file is opened in overwrite mode, so events from an earlier session are
                // discarded.
                writer = new BufferedWriter(new FileWriter(f));
            } else {
                if (!f.createNewFile()) {
                    return;
                }
                writer = new BufferedWriter(new FileWriter(f));
            }
        } catch (IOException e) {
            AppBrandLogger.logStackTrace(6, "tma_EventLogger",
                    e.getStackTrace());
        }
    }

    @Override
    public void startCapture() {
        // The check uses the same toggle as the console logger, so both loggers capture together
        // or not at all.
        boolean vConsoleOpen = FeedbackToggle.getInstance() != null && FeedbackToggle.getInstance().isCaptureEnabled();

        if (!vConsoleOpen) {
            return;
        }
        if (writer != null) {
            // The listener is installed only when open succeeded.
            EventHub.setLogListener(new EventLogListener() {
                @Override
                public void onEvent(String event, JSONObject jsonObject) {
                    try {
                        // Each event is stored as its name plus the JSON text of its payload.
                        writer.write(BdpCommonUtils.formatLogLine(event, jsonObject.toString()));
                    } catch (IOException e) {
                        AppBrandLogger.logStackTrace(6, "tma_EventLogger",
                                e.getStackTrace());
                    }
                }
            });
        }
    }
}
