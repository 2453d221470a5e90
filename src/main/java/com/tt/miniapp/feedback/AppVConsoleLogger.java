/*
 * Records WebView console log lines to a fixed feedback file while feedback capture runs. open
 * must come first to create the writer. startCapture then registers a listener on the
 * WebViewManager, but only when capture is enabled. stop unregisters that listener and flushes and
 * closes the file.
 */
package com.tt.miniapp.feedback;

import com.bytedance.bdp.BdpCommonUtils;
import com.tt.miniapp.WebViewManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 此类用于在意见反馈的时候录制VConsole日志
 */
public class AppVConsoleLogger implements FeedbackLogger {
    /**
     * The path is computed once, when the class is loaded, from the application root path.
     */
    public static final String appVConsolePath =
            AppPathUtil.getRootPath(AppbrandContext.getInst().getApplicationContext()) +
                    "/TT/feedback/appVConsole.txt";
    private BufferedWriter writer;
    private com.tt.miniapp.WebViewManager webView;

    @Override
    public void open() {
        try {
            File f = new File(appVConsolePath);
            if (f.exists()) {
                // FileWriter without an append flag truncates the file, so each open starts a
                // fresh log.
                writer = new BufferedWriter(new FileWriter(f));
            } else {
                if (!f.createNewFile()) {
                    // If the file cannot be created, writer stays null, and startCapture later
                    // returns without registering anything.
                    return;
                }

                writer = new BufferedWriter(new FileWriter(f));
            }
        } catch (IOException e) {
            AppBrandLogger.logStackTrace(6, "tma_AppVConsoleLogger",
                    e.getStackTrace());
        }
    }

    @Override
    public void startCapture() {
        // A missing FeedbackToggle counts as capture disabled.
        boolean vConsoleOpen = FeedbackToggle.getInstance() != null && FeedbackToggle.getInstance().isCaptureEnabled();

        if (!vConsoleOpen) {
            return;
        }
        if (writer == null) {
            return;
        }
        // The manager is kept in a field so that stop can unregister the same listener.
        webView = com.tt.miniapp.AppbrandApplicationImpl.getInst().getWebViewManager();
        if (webView == null) {
            return;
        }
        webView.registerFeedback(new WebViewManager.FeedbackListener() {
            @Override
            public void onLog(int type, String tag, String message) {
                try {
                    // Each console message is written as one formatted line. An IOException on one
                    // line is logged and does not stop capture.
                    writer.write(BdpCommonUtils.formatLogLine(
                            type, tag, message));
                } catch (IOException e) {
                    AppBrandLogger.logStackTrace(6, "tma_AppVConsoleLogger",
                            e.getStackTrace());
                }
            }
        });
    }

    @Override
    public void stop() {
        try {
            // Unregistering happens before closing, so fewer callbacks reach the writer once it is
            // closed.
            if (webView != null) {
                webView.unRegisterFeedback();
            }

            if (writer != null) {
                writer.flush();
                writer.close();
            }
        } catch (IOException e) {
            AppBrandLogger.logStackTrace(6, "tma_AppVConsoleLogger",
                    e.getStackTrace());
        }
    }
}
