/*
 * Builds the meta URL for one app, fetches it through the host's request call, and stores the
 * whole exchange as one timed record in a new AppInfoRequestResult. The id-based requestAppInfo
 * wraps that call, takes the body of the record and lets parseMeta copy the fields into a fresh
 * AppInfoEntity; it returns the entity only if parsing succeeds. LaunchCacheMetaUpdater uses
 * parseMeta too, so both share its rules on what counts as a valid meta. request, loadMeta and
 * findAppInfo are further names for the same two calls.
 */
package com.tt.miniapp.launchcache.meta;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.ApiEndpoints;
import com.bytedance.bdp.AppConfig;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.TriggerType;
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An app's meta (name, icon, version, type, packages) from the meta server: the request records of one
 * fetch, or the app's info read from the answer. The calls block; run them off the main thread.
 */
public final class AppInfoMeta {
    private static final String TAG = "AppInfoMeta";

    private AppInfoMeta() {
    }

    /** Asks for the meta of {@code appInfo}'s app; the records say what came back. */
    @NonNull
    public static AppInfoRequestResult requestAppInfo(@NonNull Context context, @NonNull AppInfoEntity appInfo,
            @NonNull TriggerType triggerType) {
        // As for AppMetaRequester, the system property lvideo.server.url points the meta server elsewhere.
        String server = System.getProperty("lvideo.server.url");
        // Trailing slashes are cut from the property's value, so joining it with "/api/apps/meta"
        // does not give a double slash. The default base is used as it comes.
        String base = server != null ? server.replaceAll("/+$", "") : ApiEndpoints.getInstance().getBaseUrl();
        // A null app id is sent as an empty value, and an empty version type as
        // VERSION_TYPE_CURRENT. request_type is the enum constant name of the trigger's request
        // type.
        String url = Uri.parse(base + "/api/apps/meta").buildUpon()
                .appendQueryParameter("appid", appInfo.appId == null ? "" : appInfo.appId)
                .appendQueryParameter("version_type", TextUtils.isEmpty(appInfo.versionType)
                        ? AppInfoEntity.VERSION_TYPE_CURRENT : appInfo.versionType)
                .appendQueryParameter("request_type", triggerType.getRequestType().name())
                .appendQueryParameter("package", context.getPackageName())
                .build().toString();
        AppInfoRequestResult result = new AppInfoRequestResult();
        AppInfoRequestResult.RequestMetaRecord record = new AppInfoRequestResult.RequestMetaRecord();
        record.url = url;
        // Both wall-clock and elapsed times are kept. The elapsed pair gives the duration even if
        // the clock is changed during the request.
        record.startTime = System.currentTimeMillis();
        record.startElapsedTime = SystemClock.elapsedRealtime();
        try {
            HttpResponseData response = HostDependManager.getInst().request(new RequestParams(url, "GET", false));
            record.code = response.getStatusCode();
            record.data = response.getBody();
            record.message = response.getMessage();
            if (response.getThrowable() != null) {
                record.stackTrace = Log.getStackTraceString(response.getThrowable());
            }
        } catch (Exception e) {
            // When the request throws, code and data keep the record's defaults and message holds
            // the exception text, so callers still get a record.
            AppBrandLogger.e(TAG, "requestAppInfo", url, e);
            record.message = e.toString();
            record.stackTrace = Log.getStackTraceString(e);
        }
        record.endTime = System.currentTimeMillis();
        record.endElapsedTime = SystemClock.elapsedRealtime();
        // Exactly one record is added on every path, so callers can take the last record without
        // checking the list size.
        result.requestRecordList.add(record);
        return result;
    }

    @NonNull
    public static AppInfoRequestResult request(@NonNull Context context, @NonNull AppInfoEntity appInfo,
            @NonNull TriggerType triggerType) {
        return requestAppInfo(context, appInfo, triggerType);
    }

    /** The info of the app of this id at this version, read from its meta; null when none came. */
    @Nullable
    public static AppInfoEntity requestAppInfo(@Nullable String appId, @Nullable String versionType) {
        Context context = AppbrandContext.getInst().getApplicationContext();
        if (context == null || TextUtils.isEmpty(appId)) {
            return null;
        }
        AppInfoEntity appInfo = new AppInfoEntity();
        appInfo.appId = appId;
        if (!TextUtils.isEmpty(versionType)) {
            appInfo.versionType = versionType;
        }
        AppInfoRequestResult result = requestAppInfo(context, appInfo, TriggerType.jump_single);
        // The body is null or empty when the request failed, and parseMeta turns that into a null
        // result.
        String meta = result.requestRecordList.get(result.requestRecordList.size() - 1).data;
        return parseMeta(meta, appInfo) ? appInfo : null;
    }

    @Nullable
    public static AppInfoEntity loadMeta(@Nullable String appId, @Nullable String versionType) {
        return requestAppInfo(appId, versionType);
    }

    @Nullable
    public static AppInfoEntity findAppInfo(@Nullable String appId, @Nullable String versionType) {
        return requestAppInfo(appId, versionType);
    }

    /**
     * {"error": 0, "data": {"appid", "name", "icon", "version", "version_code", "type", "packages": {root: {"md5",
     * "path": [urls], "independent"}}}}; false when it is no meta of the app.
     */
    static boolean parseMeta(@Nullable String meta, @NonNull AppInfoEntity appInfo) {
        if (TextUtils.isEmpty(meta)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(meta);
            JSONObject data = json.optJSONObject("data");
            // A missing "error" reads as 0. Only an explicit non-zero error, a missing data object
            // or an appid that differs from the one asked for rejects the meta.
            if (json.optInt("error") != 0 || data == null || !TextUtils.equals(appInfo.appId, data.optString("appid"))) {
                return false;
            }
            // Each field falls back to the value already in appInfo when its key is absent. If an
            // exception comes later in the parse, the fields set so far stay in appInfo even
            // though false is returned.
            appInfo.appName = data.optString("name", appInfo.appName);
            appInfo.icon = data.optString("icon", appInfo.icon);
            appInfo.version = data.optString("version", appInfo.version);
            appInfo.versionCode = data.optLong("version_code", appInfo.versionCode);
            // type is only set when present, since optInt would turn a missing key into 0.
            if (data.has("type")) {
                appInfo.setType(data.optInt("type"));
            }
            JSONObject packages = data.optJSONObject("packages");
            if (packages != null) {
                AppConfig config = new AppConfig();
                config.setAppId(appInfo.appId);
                config.setAppName(appInfo.appName);
                List<AppConfig.PackageConfig> configs = new ArrayList<>();
                Iterator<String> roots = packages.keys();
                while (roots.hasNext()) {
                    String root = roots.next();
                    JSONObject item = packages.optJSONObject(root);
                    // Package entries that are not objects are skipped. A missing path gives an
                    // empty URL list, and a missing independent reads as false. Example: packages
                    // {"main": {"md5": "m", "path": ["u1", "u2"]}} becomes one PackageConfig with
                    // root "main", md5 "m", URLs u1 and u2, and independent false.
                    if (item == null) {
                        continue;
                    }
                    List<String> urls = new ArrayList<>();
                    JSONArray path = item.optJSONArray("path");
                    for (int i = 0; path != null && i < path.length(); i++) {
                        urls.add(path.optString(i));
                    }
                    configs.add(new AppConfig.PackageConfig(root, item.optString("md5"), urls, item.optBoolean("independent")));
                }
                config.setPackageConfigs(configs);
                appInfo.setAppConfig(config);
            }
            return true;
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "parseMeta", e);
            return false;
        }
    }
}
