/*
 * Runs the whole check inside release. It claims the holder's check slot, reads the server
 * version, compares it with BundleVersionUtil, and writes the zip to BaseApiTask's pending bundle
 * file. The holder's start and finish calls keep checks from overlapping.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.RuntimeStateHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Asks the runtime's server for the latest base (JS SDK) version ("/api/apps/basebundle/version",
 * answered with {"version": code}) and, when it is newer than the one on the device, fetches its
 * bundle ("/api/apps/basebundle/<code>.zip") to wait for the next start, where the update run
 * unpacks it. One check runs at a time; the callback hears each check's end.
 */
class CheckUpdateAction implements Releasable {
    private static final String TAG = "tma_BundleManager";

    final BaseBundleManager manager;
    final TraceHelper.Trace trace;
    final RuntimeStateHolder holder;
    final Context context;
    final BaseBundleManager.UpdateCallback callback;

    CheckUpdateAction(BaseBundleManager manager, TraceHelper.Trace trace, RuntimeStateHolder holder, Context context,
            BaseBundleManager.UpdateCallback callback) {
        this.manager = manager;
        this.trace = trace;
        this.holder = holder;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void release() {
        // A refused start returns before the try, so neither finishUpdateCheck nor the callback
        // runs for it.
        if (!holder.startUpdateCheck()) {
            trace.log("a check runs already");
            return;
        }
        try {
            String base = ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/basebundle/";
            // A missing or non-numeric version reads as 0, so nothing is fetched when the local
            // version is 0 or more.
            long latest = new JSONObject(new String(fetch(base + "version"), "UTF-8")).optLong("version", 0);
            // For example, local 1200 with server 1300 fetches "1300.zip". A server value of 1200
            // or less stops here, and the finally block still frees the slot and calls back.
            if (latest <= BundleVersionUtil.getBaseBundleVersion()) {
                trace.log("no newer version");
                return;
            }
            File pending = BaseApiTask.getPendingBundle(context);
            File parent = pending.getParentFile();
            // Missing directories are created first, since FileOutputStream does not create them.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The whole zip is held in memory and written in one call, truncating any earlier
            // pending file.
            try (OutputStream out = new FileOutputStream(pending)) {
                out.write(fetch(base + latest + ".zip"));
            }
            trace.onDownloadSuccess();
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "check update", e);
            // Any failure, whether network, parsing or file, ends here, and the finally block then
            // runs just as on success.
            trace.onDownloadFailed(e);
        } finally {
            holder.finishUpdateCheck();
            if (callback != null) {
                callback.onResult();
            }
        }
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // The connect step waits up to 10 s and each read up to 30 s. A non-200 answer throws
            // instead of the body being read.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            // Disconnect runs even when the status check throws.
            connection.disconnect();
        }
    }
}
