package com.tt.miniapp.offlinezip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.bdpbase.util.FileUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.util.AppPathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resource modules the runtime fetches from its server as zips and keeps unzipped on the device
 * (the address data of the region picker, the favorites guide's pictures): one folder a module
 * under the offline dir.
 */
public final class OfflineZipManager {
    public static final OfflineZipManager INSTANCE = new OfflineZipManager();
    private static final String TAG = "OfflineZipManager";

    private OfflineZipManager() {
    }

    /** The module's folder, or "" when it is not on the device yet. */
    @NonNull
    public String getOfflineModulePath(@NonNull Context context, @NonNull String module) {
        File dir = new File(AppPathUtil.getOfflineZipDir(context), module);
        String[] files = dir.list();
        return files != null && files.length > 0 ? dir.getAbsolutePath() : "";
    }

    @NonNull
    public String getResourcePath(@NonNull Context context, @NonNull String module) {
        return getOfflineModulePath(context, module);
    }

    /** Fetches and unzips the module off the main thread; the callback hears whether it is there. */
    public void loadOfflineModule(@NonNull Context context, @Nullable OfflineResCallback callback, @NonNull String module) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ThreadPools.io().execute(() -> {
            boolean succeed = fetch(appContext, module);
            if (callback != null) {
                callback.onResult(succeed);
            }
        });
    }

    public void loadResource(@NonNull Context context, @Nullable OfflineResCallback callback, @NonNull String module) {
        loadOfflineModule(context, callback, module);
    }

    /** The settings changed: every module on the device is fetched again. */
    public void updateOfflineZip(@NonNull Context context, @Nullable OfflineResCallback callback) {
        String[] modules = AppPathUtil.getOfflineZipDir(context).list();
        if (modules == null || modules.length == 0) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        for (String module : modules) {
            loadOfflineModule(context, callback, module);
        }
    }

    private boolean fetch(Context context, String module) {
        File root = AppPathUtil.getOfflineZipDir(context);
        File zip = new File(root, module + ".zip");
        File dir = new File(root, module);
        HttpURLConnection connection = null;
        try {
            if (!root.exists() && !root.mkdirs()) {
                return false;
            }
            connection = (HttpURLConnection) new URL(ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/offline/" + module + ".zip").openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(30_000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AppBrandLogger.e(TAG, "fetch", module, connection.getResponseCode());
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            FileUtil.deleteDir(dir);
            try {
                FileUtil.unzip(zip.getAbsolutePath(), dir.getAbsolutePath());
            } catch (Exception e) {
                FileUtil.deleteDir(dir);
                throw e;
            }
            return true;
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "fetch", module, e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (zip.exists() && !zip.delete()) {
                AppBrandLogger.w(TAG, "could not delete", zip);
            }
        }
    }
}
