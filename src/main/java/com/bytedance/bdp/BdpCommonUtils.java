/*
 * Static helpers shared across the mini-app runtime: they report caught exceptions and analytics
 * events, turn a launch URI into an AppInfoEntity, relay calls to the host process, parse
 * CSS-style lengths, gradients and animated-property codes, convert camera YUV frames, and map
 * front-end API names to new handler objects. parseAppInfoFromSchema runs fillAppInfoFromUri first
 * and then overlays meta, inspect and toolbar data. parseGradient relies on parseFunctionArgs, and
 * the three length parsers all end in parseLength, which uses dpToPx. The only mutable field is
 * the volatile favorite-login flag; every other method works on its arguments and on singletons it
 * looks up on each call.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.Image;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.content.FileProvider;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.google.gson.Gson;
import com.lynx.tasm.base.LLog;
import com.lynx.tasm.utils.DisplayMetricsHolder;
import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.frontendapiinterface.ApiErrorUtils;
import com.tt.miniapp.AppConfig;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapp.util.TimeUtils;
import com.bytedance.bdp.bdpbase.util.StringHashUtil;
import com.tt.miniapp.util.UrlInfo;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.process.base.CrossProcessChannel;
import com.tt.miniapphost.process.data.CrossProcessCallEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.JsonBuilder;
import com.tt.miniapphost.util.UriUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpCommonUtils {

    /**
     * Reports a caught throwable under a place label, with no extra fields and no singleton
     * provider. All the work is done by reportException, so the same three reporting channels are
     * used.
     */
    public static void reportCatchException(AppRuntimeBase appRuntime, String place, Throwable throwable) {
        reportException(appRuntime, place, throwable, null, null);
    }

    /**
     * Sends one throwable to three channels in order: the MpMonitor mp_exception_catch event, a
     * BdpAppEvent named mp_exception_catch_event, and the ErrorReporter service obtained from
     * PluginManager. Any exception inside the try block is logged and swallowed, so callers never
     * see a failure from reporting. Channels after the failing step are then skipped.
     */
    public static void reportException(AppRuntimeBase appRuntime,
            String place,
            Throwable throwable,
            JSONObject extra,
            SingletonProvider singleton) {
        JSONObject json = new JSONObject();
        // A missing extra is replaced by a fresh object. When the caller passes its own
        // JSONObject, that same object is written to below (exc_msg is added), so the caller sees
        // the change afterwards.
        if (extra == null) {
            extra = new JSONObject();
        }
        try {
            json.put("exc_place", place);
            String filename = "";
            String methodName = "";
            // Only the top stack frame is used. Its file and method names go into the monitor JSON
            // and, through the locals, into the app event. The locals start as empty strings, so
            // the event builder always has a value to put.
            if (throwable.getStackTrace()[0] != null) {
                filename = throwable.getStackTrace()[0].getFileName();
                methodName = throwable.getStackTrace()[0].getMethodName();
                json.put("exc_filename", filename);
                json.put("exc_methodname", methodName);

            }

            // The whole stack trace, rendered as text by Log.getStackTraceString, travels in extra
            // rather than in json. The monitor receives it there, and the Gson step below turns it
            // into a map entry.
            extra.put("exc_msg", android.util.Log.getStackTraceString(throwable));
            MpMonitor.logEvent(appRuntime,
                    "mp_exception_catch",
                    json,
                    null,
                    extra);

            // crash_type is fixed to ensure. filename and methodName are the same values put into
            // json above, or empty strings if the top frame was not read.
            BdpAppEvent.Builder builder = new BdpAppEvent.Builder("mp_exception_catch_event", appRuntime)
                    .put("crash_type", "ensure")
                    .put("exc_filename", filename)
                    .put("exc_methodname", methodName);
            // The event goes to the host's event report service, with or without a singleton
            // provider.
            builder.flush();

            // extra is serialized and reparsed by Gson into a Map so it can be passed to logError;
            // by now it holds exc_msg plus any caller fields. The error is tagged
            // BdpExceptionMonitor_ followed by the place, so place "loadPage" gives
            // BdpExceptionMonitor_loadPage.
            Gson gson = new Gson();
            Map<String, String> extras = gson.fromJson(extra.toString(), Map.class);
            PluginManager.getInstance().getService(ErrorReporter.class)
                    .logError(throwable, "BdpExceptionMonitor_" + place, extras);
        } catch (Exception e) {
            AppBrandLogger.e("BdpExceptionMonitor", "reportException", e);
        }
    }

    /**
     * Copies launch parameters from a scheme URI into appInfoEntity. The version query parameter
     * picks one of two layouts: exactly "v2" takes the first branch, and anything else, including
     * an absent parameter, takes the legacy branch. Fields a branch does not touch keep whatever
     * value the entity already had, and the entity is cached by appId at the end.
     */
    public static void fillAppInfoFromUri(String str, AppInfoEntity appInfoEntity) {
        boolean isV2schema = false;
        Uri uri = Uri.parse(str);
        String version = uri.getQueryParameter("version");
        // The comparison is case-sensitive, so version=V2 falls through to the legacy layout and
        // schemaVersion stays unset.
        if (!TextUtils.isEmpty(version) && version.equals("v2")) {
            isV2schema = true;
            appInfoEntity.schemaVersion = version;
            appInfoEntity.appId = uri.getQueryParameter("app_id");
            appInfoEntity.bdpLog = uri.getQueryParameter("bdp_log");
            appInfoEntity.techType = uri.getQueryParameter("tech_type");
            // launch_from and ttid overwrite earlier values only when non-empty. A blank query
            // value leaves any launchFrom already on the entity in place.
            if (!TextUtils.isEmpty(uri.getQueryParameter("launch_from"))) {
                appInfoEntity.launchFrom = uri.getQueryParameter("launch_from");
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("ttid"))) {
                appInfoEntity.ttId = uri.getQueryParameter("ttid");
            }
            // bdp_log is parsed as a JSON object, and its non-empty launch_from and ttid win over
            // the query parameters read just above. location and biz_location are assigned even
            // when absent, because optString then yields an empty string. Invalid JSON is logged
            // and leaves the earlier values untouched.
            if (!TextUtils.isEmpty(appInfoEntity.bdpLog)) {
                try {
                    JSONObject jSONObject1 = new JSONObject(appInfoEntity.bdpLog);
                    String optString = jSONObject1.optString("launch_from");
                    String optString2 = jSONObject1.optString("ttid");
                    if (!TextUtils.isEmpty(optString)) {
                        appInfoEntity.launchFrom = optString;
                    }
                    if (!TextUtils.isEmpty(optString2)) {
                        appInfoEntity.ttId = optString2;
                    }
                    appInfoEntity.location = jSONObject1.optString("location");
                    appInfoEntity.bizLocation = jSONObject1.optString("biz_location");
                } catch (JSONException e) {
                    AppBrandLogger.stacktrace(6, "AppInfoManager", e.getStackTrace());
                }
            }
            // An explicit scene query parameter wins, even an empty one. Otherwise the host
            // resolves a scene from launchFrom, which in this branch already reflects bdp_log
            // because that JSON was parsed first.
            if (uri.getQueryParameter("scene") == null) {
                if (TextUtils.isEmpty(appInfoEntity.launchFrom)) {
                    appInfoEntity.scene = "";
                } else {
                    appInfoEntity.scene = HostDependManager.getInstance().resolveScene(appInfoEntity.launchFrom);
                }
            } else {
                appInfoEntity.scene = uri.getQueryParameter("scene");
            }
            // Any empty result becomes "0". For example, no scene parameter and no launch_from
            // give "" above and then "0" here, and a present but empty scene= also ends as "0".
            if (TextUtils.isEmpty(appInfoEntity.scene)) {
                appInfoEntity.scene = "0";
            }
            appInfoEntity.shareTicket = uri.getQueryParameter("shareTicket");
            appInfoEntity.startPage = uri.getQueryParameter("start_page");
            appInfoEntity.query = uri.getQueryParameter("query");
            // oriStartPage is a separate field set from start_page at parse time, so it keeps the
            // URI's value even if startPage is reassigned later.
            appInfoEntity.oriStartPage = appInfoEntity.startPage;
            String queryParameter = uri.getQueryParameter("version_type");
            // version_type overwrites versionType only when non-empty, unlike token and extra
            // below, which are assigned even when null.
            if (!TextUtils.isEmpty(queryParameter)) {

                appInfoEntity.versionType = queryParameter;
            }
            appInfoEntity.token = uri.getQueryParameter("token");
            appInfoEntity.extra = uri.getQueryParameter("extra");
            appInfoEntity.bdpLaunchQuery = uri.getQueryParameter("bdp_launch_query");
            appInfoEntity.bdpLaunchType = uri.getQueryParameter("bdp_launch_type");
            appInfoEntity.snapshotCompileVersion = uri.getQueryParameter("snapshot_compile_version");
            appInfoEntity.sourceMd5 = uri.getQueryParameter("source_md5");
            // Host microapp gives type 1 and microgame gives type 2; any other host leaves type
            // unchanged. This branch writes the field directly, while the legacy branch calls
            // setType.
            if (TextUtils.equals(uri.getHost(), "microapp")) {
                appInfoEntity.type = 1;
            } else if (TextUtils.equals(uri.getHost(), "microgame")) {
                appInfoEntity.type = 2;
            }
            // referer_info is handed to RefererInfoHelper as the raw query value, which may be
            // null.
            RefererInfoHelper.fillRefererInfo(appInfoEntity, uri.getQueryParameter("referer_info"));
            appInfoEntity.adSiteVersion = uri.getQueryParameter("__ad_site_version__");
            // Only the exact string "1" enables auto-test; "true" or an absent parameter gives
            // false.
            appInfoEntity.isAutoTest = TextUtils.equals("1", uri.getQueryParameter("auto_test"));
        }
        // Legacy layout. Unlike the v2 branch, the scene is resolved before bdp_log is parsed, so
        // a launch_from that appears only inside bdp_log changes launchFrom but not the scene.
        // This branch also reads sub_scene, name and icon, and it does not read tech_type,
        // snapshot_compile_version or source_md5.
        if (!isV2schema) {
            Uri uri2 = Uri.parse(str);
            appInfoEntity.appId = uri2.getQueryParameter("app_id");
            if (!TextUtils.isEmpty(uri2.getQueryParameter("launch_from"))) {
                appInfoEntity.launchFrom = uri2.getQueryParameter("launch_from");
            }
            if (uri2.getQueryParameter("scene") == null) {
                if (TextUtils.isEmpty(appInfoEntity.launchFrom)) {
                    appInfoEntity.scene = "";
                } else {
                    appInfoEntity.scene = HostDependManager.getInstance().resolveScene(appInfoEntity.launchFrom);
                }
            } else {
                appInfoEntity.scene = uri2.getQueryParameter("scene");
            }
            if (TextUtils.isEmpty(appInfoEntity.scene)) {
                appInfoEntity.scene = "0";
            }
            // sub_scene is read only in this layout. An absent parameter gives an empty string,
            // and a present one is copied even if it is empty.
            if (uri2.getQueryParameter("sub_scene") == null) {
                appInfoEntity.subScene = "";
            } else {
                appInfoEntity.subScene = uri2.getQueryParameter("sub_scene");
            }
            appInfoEntity.shareTicket = uri2.getQueryParameter("shareTicket");
            appInfoEntity.startPage = uri2.getQueryParameter("start_page");
            appInfoEntity.query = uri2.getQueryParameter("query");
            appInfoEntity.extra = uri2.getQueryParameter("extra");
            appInfoEntity.bdpLaunchQuery = uri2.getQueryParameter("bdp_launch_query");
            // name and icon replace appName and icon only when non-empty. parseAppInfoFromSchema
            // may later overwrite both from its meta parameter.
            if (!TextUtils.isEmpty(uri2.getQueryParameter("name"))) {
                appInfoEntity.appName = uri2.getQueryParameter("name");
            }
            if (!TextUtils.isEmpty(uri2.getQueryParameter("icon"))) {
                appInfoEntity.icon = uri2.getQueryParameter("icon");
            }
            if (TextUtils.equals(uri2.getHost(), "microapp")) {
                appInfoEntity.setType(1);
            } else if (TextUtils.equals(uri2.getHost(), "microgame")) {
                appInfoEntity.setType(2);
            }
            if (!TextUtils.isEmpty(uri2.getQueryParameter("ttid"))) {
                appInfoEntity.ttId = uri2.getQueryParameter("ttid");
            }
            String queryParameter2 = uri2.getQueryParameter("version_type");
            if (!TextUtils.isEmpty(queryParameter2)) {
                appInfoEntity.versionType = queryParameter2;
            }
            appInfoEntity.token = uri2.getQueryParameter("token");
            appInfoEntity.oriStartPage = appInfoEntity.startPage;
            appInfoEntity.bdpLog = uri2.getQueryParameter("bdp_log");
            appInfoEntity.bdpLaunchType = uri2.getQueryParameter("bdp_launch_type");
            // Same bdp_log handling as the v2 branch, but here it runs after the scene has already
            // been chosen.
            if (!TextUtils.isEmpty(appInfoEntity.bdpLog)) {
                try {
                    JSONObject jSONObject2 = new JSONObject(appInfoEntity.bdpLog);
                    String optString3 = jSONObject2.optString("launch_from");
                    String optString4 = jSONObject2.optString("ttid");
                    if (!TextUtils.isEmpty(optString3)) {
                        appInfoEntity.launchFrom = optString3;
                    }
                    if (!TextUtils.isEmpty(optString4)) {
                        appInfoEntity.ttId = optString4;
                    }
                    appInfoEntity.location = jSONObject2.optString("location");
                    appInfoEntity.bizLocation = jSONObject2.optString("biz_location");
                } catch (JSONException e2) {
                    AppBrandLogger.stacktrace(6, "AppInfoManager", e2.getStackTrace());
                }
            }
            RefererInfoHelper.fillRefererInfo(appInfoEntity, uri2.getQueryParameter("referer_info"));
            appInfoEntity.adSiteVersion = uri2.getQueryParameter("__ad_site_version__");
            appInfoEntity.isAutoTest = TextUtils.equals("1", uri2.getQueryParameter("auto_test"));
        }
        // Caching happens for both layouts. If app_id was absent, appId is null and that null is
        // the key passed to the cache helper.
        AppInfoCacheHelper.cacheAppInfo(appInfoEntity, appInfoEntity.appId);
    }

    /**
     * Sends an event that carries only its name, with no parameters.
     */
    public static void reportEvent(String event) {
        new EventBuilder2(event)
                .send();
    }

    /**
     * Records the outcome of the collect-guide click as result_type success or fail.
     */
    public static void reportCollectGuideClickResult(boolean success) {
        new EventBuilder2("mp_collect_guide_click_result")
                .put("result_type", success ? "success" : "fail")
                .send();
    }

    /**
     * A success event carries only result=success. A failure adds a fixed err_msg and err_code 4,
     * so every failure reports the same code whatever its cause.
     */
    public static void reportGetPhoneNumberTokenResult(boolean success) {
        EventBuilder2 builder = new EventBuilder2("mp_get_local_phone_num_token_result")
                .put("result", success ? "success" : "fail");
        if (!success) {
            builder.put("err_msg", "can't complete this operation").put("err_code", 4);
        }
        builder.send();
    }

    /**
     * Same shape as reportGetPhoneNumberTokenResult, sent under the mp_get_local_phone_num_result
     * event name.
     */
    public static void reportGetPhoneNumberResult(boolean success) {
        EventBuilder2 builder = new EventBuilder2("mp_get_local_phone_num_result")
                .put("result", success ? "success" : "fail");
        if (!success) {
            builder.put("err_msg", "can't complete this operation").put("err_code", 4);
        }
        builder.send();
    }

    /**
     * Failure and success of an auth alert share the mp_auth_alert_result event and differ in the
     * result field. failType is nullable and is put as given.
     */
    public static void reportAuthAlertFailed(@NonNull String authType, @Nullable String failType) {
        new EventBuilder2("mp_auth_alert_result")
                .put("auth_type", authType)
                .put("fail_type", failType)
                .put("result", "fail")
                .send();
    }

    /**
     * Success counterpart of reportAuthAlertFailed; it sends no fail_type field.
     */
    public static void reportAuthAlertSuccess(@NonNull String authType) {
        new EventBuilder2("mp_auth_alert_result")
                .put("auth_type", authType)
                .put("result", "success")
                .send();
    }

    /**
     * Asks the host process, through the saveSpData call, to store value under key in the named
     * file. The call result is not read, so a failed write is not reported to the caller.
     */
    public static void saveSpData(String file, String key, String value) {
        CrossProcessCaller.callHostProcess("saveSpData",
                new CrossProcessDataEntity.Builder()
                        .put("sp_data_key", key)
                        .put("sp_data_file", file)
                        .put("sp_data_value", value)
                        .build());
    }

    /**
     * Reads a value stored by saveSpData from the host process. The default is sent along with the
     * request and is also used locally as a fallback.
     */
    public static String getSpData(String file, String key, String defaultValue) {
        CrossProcessDataEntity result = CrossProcessCaller.callHostProcess("getSpData",
                new CrossProcessDataEntity.Builder()
                        .put("sp_data_key", key)
                        .put("sp_data_file", file)
                        .put("sp_data_default", defaultValue)
                        .build());
        // A null entity, for example when the cross-process call could not be made, yields
        // defaultValue.
        return result != null ? result.getString("sp_data_value") : defaultValue;
    }

    /**
     * Flattens the URI's query into a JSON object mapping each name to its decoded value. A null
     * URI gives an empty object. For a repeated name such as ?a=1&a=2 only "1" is kept, because
     * getQueryParameter returns the first match.
     */
    public static JSONObject queryParamsToJson(Uri uri) {
        JSONObject json = new JSONObject();
        if (uri != null) {
            // Uri throws UnsupportedOperationException here for a non-hierarchical URI, and that
            // exception is not caught by the try below.
            Set<String> names = uri.getQueryParameterNames();
            if (names != null) {
                for (String name : names) {
                    String value = uri.getQueryParameter(name);
                    try {
                        // A failed put is logged, and the remaining names are still processed.
                        json.put(name, value);
                    } catch (Exception e) {
                        AppBrandLogger.stacktrace(6, "PageUtil", e.getStackTrace());
                    }
                }
            }
        }
        return json;
    }

    /**
     * Writes msg to logcat only when the platform config reports debug mode; otherwise the call
     * does nothing.
     */
    public static void debugLog(String tag, String msg) {
        if (AppbrandManager.getInstance().getConfig().isDebug()) {
            // The line is logged at error level with the AppbrandDebug- prefix, so tag Page
            // becomes AppbrandDebug-Page and all lines from this helper can be filtered by that
            // prefix.
            Log.e("AppbrandDebug-" + tag, msg);
        }
    }

    /**
     * Alias of debugLog with the same arguments and behavior.
     */
    public static void logDebug(String tag, String msg) { debugLog(tag, msg); }

    /**
     * Reports an offline zip update as mp_offline_zip_update. A negative errCode or duration and
     * an empty moduleName or errMsg are left out of the payload, so callers can pass -1 or null
     * for anything they do not know.
     */
    public static void reportOfflineZipUpdate(String moduleName, int errCode, String errMsg, int duration) {
        try {
            JSONObject category = new JSONObject();
            if (errCode >= 0) {
                category.put("errCode", errCode);
            }
            JSONObject metric = new JSONObject();
            if (duration >= 0) {
                metric.put("duration", duration);
            }
            JSONObject extra = new JSONObject();
            if (!TextUtils.isEmpty(moduleName)) {
                extra.put("moduleName", moduleName);
            }
            if (!TextUtils.isEmpty(errMsg)) {
                extra.put("errMsg", errMsg);
            }
            // The three objects are passed as category, metric and extra, in that order; any of
            // them may be empty.
            ReportUtils.report("mp_offline_zip_update", category, metric, extra);
        } catch (Exception e) {
            AppBrandLogger.e("tma_OfflineZipEventHelper", "monitor: ", e);
        }
    }

    /**
     * 判断 float 是否相等。
     * @param left 左侧参数。
     * @param right 右侧参数。
     * @return 若两数一致则为 true，反之则为 false。
     */
    public static boolean floatEquals(float left, float right) {
        // NaN is treated as equal to NaN, unlike ==, and as unequal to every number.
        if (Float.isNaN(left) || Float.isNaN(right)) {
            return Float.isNaN(left) && Float.isNaN(right);
        }
        // Uses a fixed absolute tolerance of 1e-5. For example, 0.1f + 0.2f and 0.3f differ by
        // about 3e-8 and compare equal, while 1.0f and 1.00002f differ by 2e-5 and do not. Because
        // the tolerance is absolute, large values behave like an exact comparison.
        float diff = Math.abs(right - left);
        return (diff < 1E-5f);
    }

    /**
     * Asks PackageManager for the package with no extra flags. NameNotFoundException means the
     * package is not installed, and the method returns false after logging the stack.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            AppBrandLogger.stacktrace(6, "MapUtils", e.getStackTrace());
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * Tells whether path, minus any query, exactly equals the url of one configured domain item. A
     * null appConfig, a null domains list or an empty path gives false.
     */
    public static boolean isPathInRequestDomains(String path, AppConfig appConfig) {
        boolean result = false;
        if (appConfig != null && appConfig.getDomainConfig().domains != null) {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            // Only a '?' after the first character cuts the query: "/api/list?id=3" becomes
            // "/api/list", but "?id=3" is compared whole.
            int indexQueryStart = path.indexOf("?");
            if (indexQueryStart > 0) {
                path = path.substring(0, indexQueryStart);
            }
            // The comparison is exact string equality, so differences in case or a trailing slash
            // do not match. The loop stops at the first hit.
            for (AppConfig.DomainConfig.DomainItem item : appConfig.getDomainConfig().domains) {
                if (TextUtils.equals(item.url, path)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Converts an Image in {@link ImageFormat#YUV_420_888} to a yuv byte array.
     * <p>
     * format 0: Y plane, then the whole U plane, then the whole V plane.<br/>
     * format 1: Y plane, then U and V interleaved (UVUV...).<br/>
     * format 2: Y plane, then V and U interleaved (VUVU...).
     * </p>
     *
     * @return a byte array with specified format.
     */
    public static byte[] convertYuvImage(Image image, int format) {
        int w = image.getWidth();
        int h = image.getHeight();

        // The output holds the full frame. getBitsPerPixel gives 12 for YUV_420_888, so a 4x4
        // image needs 4*4*12/8 = 24 bytes: 16 for Y and 4 each for U and V.
        byte[] yuvBytes = new byte[w * h * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8];
        int destIndex = 0;
        int numOfPlanes = 0;
        // Each chroma plane is a quarter of the luma size, computed as unitSize >> 2. This equals
        // (w/2)*(h/2) when width and height are even.
        int unitSize = w * h;
        byte[] uBytes = new byte[unitSize >> 2];
        byte[] vBytes = new byte[unitSize >> 2];
        byte[] buffer = null;
        // Planes are expected in Y, U, V order. numOfPlanes counts them and selects the
        // destination, so the code relies on the order getPlanes returns.
        for (Image.Plane plane : image.getPlanes()) {
            ByteBuffer planeBuffer = plane.getBuffer();
            switch (numOfPlanes) {
                // Luma goes straight into the start of yuvBytes, one byte per pixel, reading every
                // pixelStride-th byte of the plane.
                case 0: {
                    buffer = yuvBytes;
                    int offset = 0;
                    final int pixelStride = plane.getPixelStride();
                    final int rowStride = plane.getRowStride();
                    for (int i = 0; i < h; i++) {
                        for (int j = 0; j < w; j++) {
                            buffer[destIndex++] = planeBuffer.get(offset);
                            offset += pixelStride;
                        }
                        // After a row the offset has advanced w * pixelStride, and these
                        // corrections move it to the next row start at rowStride. With pixelStride
                        // 1 and even w, for example w=4 and rowStride=8, the offset goes from 4 to
                        // 8.
                        if (pixelStride == 2) {
                            offset += rowStride - w * 2;
                        } else if (pixelStride == 1) {
                            offset += rowStride - (w / 2) * 2;
                        }
                    }
                    break;
                }
                case 1:
                // Chroma planes are first copied into separate scratch arrays, with destIndex
                // reset for each. This lets the interleaving below pick the U and V samples by the
                // same index.
                case 2: {
                    int offset;
                    int pixelStride;
                    if (numOfPlanes == 1) {
                        buffer = uBytes;
                        destIndex = 0;
                    } else {
                        buffer = vBytes;
                        destIndex = 0;
                    }

                    offset = 0;
                    pixelStride = plane.getPixelStride();
                    final int rowStride = plane.getRowStride();
                    // Chroma is subsampled both ways: h/2 rows of w/2 samples. With pixelStride 2,
                    // w/2 samples advance w bytes, so adding rowStride - w reaches the next row;
                    // with pixelStride 1 the advance is w/2, and the correction matches it.
                    for (int i = 0; i < h / 2; i++) {
                        for (int j = 0; j < w / 2; j++) {
                            buffer[destIndex++] = planeBuffer.get(offset);
                            offset += pixelStride;
                        }
                        if (pixelStride == 2) {
                            offset += rowStride - w;
                        } else if (pixelStride == 1) {
                            offset += rowStride - w / 2;
                        }
                    }
                    break;
                }
                // A fourth plane is rejected, since YUV_420_888 images carry three.
                default:
                    throw new IllegalStateException("Unexpected num of planes: " + numOfPlanes);
            }
            numOfPlanes += 1;
        }
        // The layout is chosen only after all planes are read, so an unknown format still does the
        // full copy before throwing.
        switch (format) {
            case 0: {
                // For a 4x4 frame the chroma area is bytes 16 to 23: format 0 puts U in 16 to 19
                // and V in 20 to 23.
                System.arraycopy(uBytes, 0, yuvBytes, w * h, uBytes.length);
                System.arraycopy(vBytes, 0, yuvBytes, w * h + uBytes.length, vBytes.length);
                break;
            }
            // In the same 4x4 case, format 1 writes U[0] to byte 16, V[0] to 17, U[1] to 18 and so
            // on. Format 2 starts with V[0] at byte 16.
            case 1: {
                for (int i = 0; i < vBytes.length; i++) {
                    yuvBytes[w * h + 2 * i] = uBytes[i];
                    yuvBytes[w * h + 2 * i + 1] = vBytes[i];
                }
                break;
            }
            case 2: {
                for (int i = 0; i < vBytes.length; i++) {
                    yuvBytes[w * h + 2 * i] = vBytes[i];
                    yuvBytes[w * h + 2 * i + 1] = uBytes[i];
                }
                break;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + format);
        }
        return yuvBytes;
    }

    /**
     * Maps a single animated-property bit value to its property name. The codes are powers of two,
     * from 1 for opacity to 4096 for transform, and animatedPropertyCode performs the reverse
     * lookup. Any other code, including a combination such as 3, takes the default branch and
     * gives "none".
     */
    public static final String animatedPropertyName(int code) {
        String name;
        switch (code) {
            case 1:
                name = "opacity";
                break;
            case 2:
                name = "scaleX";
                break;
            case 4:
                name = "scaleY";
                break;
            case 8:
                name = "scaleXY";
                break;
            case 16:
                name = "width";
                break;
            case 32:
                name = "height";
                break;
            case 64:
                name = "background-color";
                break;
            case 128:
                name = "visibility";
                break;
            case 256:
                name = "left";
                break;
            case 512:
                name = "top";
                break;
            case 1024:
                name = "right";
                break;
            case 2048:
                name = "bottom";
                break;
            case 4096:
                name = "transform";
                break;
            default:
                name = "none";
                new IllegalArgumentException("Unsupported animated property: " + code);
                LLog.b();
        }
        return name;
    }

    /**
     * Adds the host_event_ prefix exactly once: "share" becomes "host_event_share", while
     * "host_event_share" is returned as is. Null and empty input are returned unchanged.
     */
    public static String addHostEventPrefix(String input) {
        if (!TextUtils.isEmpty(input)) {
            if (input.startsWith("host_event_")) {
                return input;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("host_event_");
            sb.append(input);
            return sb.toString();
        }
        return input;
    }

    /**
     * Builds an API failure result string from the API name, a text description of t produced by
     * ApiErrorUtils, and the error code, using the builder's own toString.
     */
    public static String buildErrorResult(String apiName, Throwable t, int errorCode) {
        return ApiCallResult.Builder
                .create(apiName, ApiErrorUtils.describe(t), errorCode)
                .toString();
    }

    /**
     * True when f is at least 1e9 in magnitude, infinities included. Float.compare orders NaN
     * above every value, so NaN also counts as large.
     */
    public static boolean isLargeFloat(float f) {
        return Float.compare(f, 1000000000.0f) >= 0 || Float.compare(f, -1000000000.0f) <= 0;
    }

    /**
     * Divides by the shared display density, so with density 3, 300 px becomes 100 dp.
     */
    public static float pxToDp(float px) {
        return px / DisplayMetricsHolder.b().density;
    }

    /**
     * Fills url with the original string and path with the part before the first '?'. For empty or
     * null input, url becomes "" and path is left unset.
     */
    public static UrlInfo createUrlInfo(String originUrl) {
        UrlInfo urlInfo = new UrlInfo();
        if (!TextUtils.isEmpty(originUrl)) {
            urlInfo.url = originUrl;
            int indexQueryStart = originUrl.indexOf("?");
            // A '?' at index 0 does not count, so "?a=1" keeps the whole string as path.
            if (indexQueryStart > 0) {
                urlInfo.path = originUrl.substring(0, indexQueryStart);
            } else {
                urlInfo.path = originUrl;
            }
        } else {
            urlInfo.url = "";
        }
        return urlInfo;
    }

    /**
     * Appends the fixed name to the host root directory with no separator, so the result lies
     * inside the root only when getRootDirPath ends with one.
     */
    public static String getCookiePersistencePath() {
        return HostDependManager.getInstance().getRootDirPath() + "MiniAppCookiePersistence";
    }

    /**
     * Converts dp to pixels through TypedValue.applyDimension, using the display metrics from
     * DisplayMetricsHolder. It is the inverse of pxToDp for the same density.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(1, dp, DisplayMetricsHolder.b());
    }

    /**
     * Opens the system dial screen with the number filled in; it does not place the call. A null
     * phoneNumber fails on startsWith.
     */
    public static void dialPhone(Context hostContext, String phoneNumber) {
        // replace removes every tel: occurrence, not only the leading one.
        if (phoneNumber.startsWith("tel:")) {
            phoneNumber = phoneNumber.replace("tel:", "");
        }
        // Any non-digit character, such as '+', '-' or a space, rejects the whole number:
        // "tel:12345" dials 12345, while "+12345" opens the dialer with an empty number.
        String number = TextUtils.isDigitsOnly(phoneNumber) ? phoneNumber : "";
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number));
        intent.setFlags(268435456);
        hostContext.startActivity(intent);
    }

    /**
     * Parses a length where a percentage is relative to base, so "50%" with base 200 gives 100.
     * Every other form goes to parseLength with rem, em, vw and vh all zero, so "2em" or "10vw"
     * yield 0 rather than the default.
     */
    public static float parseLengthWithBase(String value, float base, float defaultValue) {
        int length = TextUtils.isEmpty(value) ? 0 : value.length();
        try {
            // A lone "%" (length 1) is not treated as a percentage. It goes to parseLength, which
            // fails to parse it and keeps defaultValue.
            if (length <= 1 || !value.endsWith("%")) {
                defaultValue = parseLength(value, 0.0f, 0.0f, 0.0f, 0.0f, defaultValue);
            } else {
                // A non-numeric prefix such as "abc%" makes parseFloat throw; the catch below logs
                // it and keeps defaultValue.
                defaultValue = base * Float.parseFloat(value.substring(0, length - 1)) / 100.0f;
            }
        } catch (Throwable e) {
            LLog.d("lynx", "Number parse error from value = " + value + " to px!");
        }
        return defaultValue;
    }

    /**
     * Converts a CSS-style length string to a float. Suffixes are tested in a fixed order that
     * matters: rpx before px, and rem before em, since "2rem" also ends with "em". Parse errors
     * are logged and return defaultValue; empty or null input returns defaultValue without
     * logging.
     */
    public static float parseLength(String value, float rem, float em, float vw, float vh, float defaultValue) {
        int i = TextUtils.isEmpty(value) ? 0 : value.length();
        try {
            // rpx scales to the screen width over 750 units: with widthPixels 1080, "750rpx" gives
            // 1080 and "375rpx" gives 540. If the metrics holder has no value, "750rpx" falls to
            // the px branch, where "750r" fails to parse and the default is returned.
            if (i > 3 && value.endsWith("rpx") && DisplayMetricsHolder.a() != null) {
                defaultValue = (DisplayMetricsHolder.a().widthPixels * Float.parseFloat(value.substring(0, i - 3))) / 750.0f;
            } else if (i > 2 && value.endsWith("px")) {
                defaultValue = dpToPx(Float.parseFloat(value.substring(0, i - 2)));
            } else if (i > 1 && value.endsWith("%")) {
                defaultValue = Float.parseFloat(value.substring(0, i - 1)) / 100.0f;
            } else if (i > 3 && value.endsWith("rem")) {
                defaultValue = Float.parseFloat(value.substring(0, i - 3)) * rem;
            } else if (i > 2 && value.endsWith("em")) {
                defaultValue = Float.parseFloat(value.substring(0, i - 2)) * em;
            } else if (i > 2 && value.endsWith("vw")) {
                defaultValue = (Float.parseFloat(value.substring(0, i - 2)) * vw) / 100.0f;
            } else if (i > 2 && value.endsWith("vh")) {
                defaultValue = (Float.parseFloat(value.substring(0, i - 2)) * vh) / 100.0f;
            } else if (i > 0) {
                defaultValue = Float.parseFloat(value);
            }
        } catch (Throwable e) {
            LLog.d("lynx", "Number parse error from value = " + value + " to px!");
        }
        return defaultValue;
    }

    /**
     * Works like parseLength, except that a percentage is scaled by offset: "25%" with offset 400
     * gives 100. All other forms are passed on unchanged.
     */
    public static float parseLengthRelative(String s, float rem, float em, float vw, float vh, float offset, float defaultValue) {
        int i = TextUtils.isEmpty(s) ? 0 : s.length();
        try {
            if (i > 1 && s.endsWith("%")) {
                defaultValue = (Float.parseFloat(s.substring(0, i - 1)) * offset) / 100.0f;
                return defaultValue;
            }
            defaultValue = parseLength(s, rem, em, vw, vh, defaultValue);
        } catch (Throwable e) {
            LLog.d("lynx", "Number parse error from value = " + s + " to px!");
        }
        return defaultValue;
    }

    /**
     * Returns finite values unchanged. -Infinity maps to -Float.MAX_VALUE and +Infinity to
     * Float.MAX_VALUE. NaN fails every comparison above, reaches the isNaN check and becomes 0.
     */
    public static float clampFloat(float value) {
        if (value >= -3.4028235E38f && value <= Float.MAX_VALUE) {
            return value;
        }
        if (value < -3.4028235E38f || value == Float.NEGATIVE_INFINITY) {
            return -3.4028235E38f;
        }
        if (value > Float.MAX_VALUE || value == Float.POSITIVE_INFINITY) {
            return Float.MAX_VALUE;
        }
        if (Float.isNaN(value)) {
            return 0.0f;
        }
        LLog.d("lynx", "Invalid float property value: " + value);
        return 0.0f;
    }

    /**
     * Reverse of animatedPropertyName: returns the bit value for a property name, or 0 for an
     * unknown one. Matching is case-sensitive, so "Opacity" gives 0, and a null name throws
     * NullPointerException from the string switch.
     */
    public static final int animatedPropertyCode(String name) {
        switch (name) {
            case "bottom":
                return 2048;
            case "opacity":
                return 1;
            case "height":
                return 32;
            case "scaleX":
                return 2;
            case "scaleY":
                return 4;
            case "top":
                return 512;
            case "left":
                return 256;
            case "right":
                return 1024;
            case "width":
                return 16;
            case "background-color":
                return 64;
            case "transform":
                return 4096;
            case "scaleXY":
                return 8;
            case "visibility":
                return 128;
            default:
                new IllegalArgumentException("Unsupported animated property: " + name);
                LLog.b();
                return 0;
        }
    }

    /**
     * Delegates to View.generateViewId, whose ids do not clash with the R.id values generated at
     * build time.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Scales the color's existing alpha by alpha/255 and keeps the RGB bits. The exact values 255
     * and 0 skip the arithmetic: 255 returns the color untouched and 0 clears the alpha byte.
     */
    public static int applyAlphaToColor(int color, int alpha) {
        if (alpha == 255) return color;
        if (alpha == 0) return color & 0x00FFFFFF;
        // alpha + (alpha >> 7) stretches 0..255 to 0..256, so that >> 8 stands in for division by
        // 255. An opaque color (alpha byte 255) with alpha 128 gives 255 * 129 = 32895, and 32895
        // >> 8 = 128. The >>> 24 reads the alpha byte as unsigned.
        int alpha2 = (color >>> 24) * (alpha + (alpha >> 7));
        return (color & 0x00FFFFFF) | ((alpha2 >> 8) << 24);
    }
    /**
     * Returns a new DefaultResolveCapability on every call; nothing is cached.
     */
    public static ResolveCapability createDefaultImpl() {
        return new DefaultResolveCapability();
    }

    /**
     * Splits the argument list of a function call starting at index, which must point just past
     * the opening '('. Commas split only at the top level, so nested calls stay whole, and
     * arguments that are empty after trimming are dropped. Returns the index of the matching ')',
     * or value.length() if it is never closed; args receives the arguments in order.
     */
    public static int parseFunctionArgs(String value, int index, List<String> args) {
        int depth = 1;
        int functionArgStart = index;
        while (index < value.length()) {
            char ch = value.charAt(index);
            // depth starts at 1 for the '(' already consumed. Reaching 0 means the closing
            // parenthesis of this call, and its last argument is added before stopping.
            if (ch == ')') {
                depth--;
                if (depth == 0) {
                    if (index > functionArgStart) {
                        String functionArg = value.substring(functionArgStart, index).trim();
                        if (!functionArg.isEmpty()) {
                            args.add(functionArg);
                        }
                    }
                    break;
                }
            } else if (ch == '(') {
                depth++;
            } else if (ch == ',' && depth <= 1) {
                if (index > functionArgStart) {
                    String functionArg = value.substring(functionArgStart, index).trim();
                    if (!functionArg.isEmpty()) {
                        args.add(functionArg);
                    }
                }
                // The next argument begins after the comma. "a,,b" yields [a, b], because the
                // empty middle piece is discarded.
                functionArgStart = index + 1;
            }
            index++;
        }
        // After the break, index is left on the closing ')', which lets callers tell a closed call
        // from one that ran off the end.
        return index;
    }

    /**
     * setBackground exists from API 16; older versions use setBackgroundDrawable, which takes the
     * same Drawable.
     */
    public static void setViewBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * True only when a config exists and its channel equals feature_beta_tmg_cp; a missing config
     * gives false.
     */
    public static boolean isTmgCpFeature() {
        if (AppbrandContext.getInstance().getConfig() != null) {
            return TextUtils.equals(AppbrandContext.getInstance().getConfig().getChannel(), "feature_beta_tmg_cp");
        }

        return false;
    }

    /**
     * Same check as isTmgCpFeature, against the local_test channel.
     */
    public static boolean isLocalTestEnv() {
        if (AppbrandContext.getInstance().getConfig() != null) {
            return TextUtils.equals(AppbrandContext.getInstance().getConfig().getChannel(), "local_test");
        }

        return false;
    }

    //解析渐变
    public static BackgroundGradientLayer parseGradient(String gradientString) {
        // Recognizes linear-gradient( and radial-gradient(. Both prefixes are 16 characters long,
        // which is why either one yields offset 16, and any other string returns null. The
        // argument strings are handed unparsed to the layer constructors.
        int gradientOffset =
                gradientString.startsWith("linear-gradient(")
                        ? 16
                        : gradientString.startsWith("radial-gradient(") ? 16 : 0;
        if (gradientOffset == 0) return null;

        List<String> params = new ArrayList<>();
        int endIndex = parseFunctionArgs(gradientString, gradientOffset, params);
        // An endIndex equal to the length means no closing ')' was found, as in
        // "linear-gradient(red, blue". The string is then rejected even though params was filled.
        if (endIndex == gradientString.length()) return null;

        if (gradientString.startsWith("linear-gradient(")) {
            return new BackgroundLinearGradientLayer(params);
        } else {
            return new RadialGradientLayer(params);
        }
    }

    /**
     * Converts bytes to kilobytes of 1024 bytes: 1500 bytes is about 1.46 KB, giving 2 with ceil
     * and 1 without. The cast truncates toward zero, so negative input rounds toward zero when
     * ceil is false.
     */
    public static long bytesToKb(long bytes, boolean ceil) {
        double result = 1.0 * bytes / 1024.0;
        return ceil ? (long) Math.ceil(result) : (long) result;
    }

    /**
     * Cuts the path at its first '.', then at its first '?', then at its first '&'.
     * "pages/index.html?id=1" becomes "pages/index", and "a/b?x=1&y" becomes "a/b". Because the
     * dot cut comes first, a dot anywhere, even in a directory name, ends the result there. Null
     * or empty input yields "".
     */
    public static String stripQueryAndFragment(String path) {
        String strippedPath = path;
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.contains(".")) {
            strippedPath = path.substring(0, path.indexOf("."));
        }
        if (strippedPath.contains("?")) {
            strippedPath = strippedPath.substring(0, strippedPath.indexOf("?"));
        }
        if (strippedPath.contains("&")) {
            strippedPath = strippedPath.substring(0, strippedPath.indexOf("&"));
        }
        return strippedPath;
    }

    /**
     * Clears the host cache through HostDependManager; the return value is null in every case.
     */
    @Nullable
    public static JSONObject clearPersistedData(String type) {
        HostDependManager.getInstance().clearCache();
        return null;
    }
    /**
     * Makes a blocking call over the main-process channel and passes the outcome through callback
     * when one is given. With no channel, it returns null or the callback's answer to a failed
     * call. RemoteException from the channel propagates to the caller.
     */
    @Nullable
    @WorkerThread
    public static CrossProcessDataEntity callCrossProcessSync(@NonNull CrossProcessCallEntity callEntity, @Nullable MarkerInterface callback)
            throws RemoteException {
        AppBrandLogger.v("CrossProcessActionCaller",
                "before_getHostCrossProcessCallSync", "CallType:", callEntity.getCallType());

        CrossProcessChannel crossProcessChannel = CrossProcessManager.getInstance().getChannel();

        AppBrandLogger.v("CrossProcessActionCaller",
                "after_getHostCrossProcessCallSync", String.valueOf(crossProcessChannel));

        final String callType = callEntity.getCallType();
        CrossProcessDataEntity resultEntity;
        // A null channel is logged with a reason that depends on the current thread. On the main
        // thread the message warns against synchronous calls there; elsewhere it blames the main
        // process or its bound service.
        if (crossProcessChannel == null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                AppBrandLogger.e("CrossProcessActionCaller", "Synchronizing cross-process communication Do not perform in the main thread." + " CallType:", callType);
            } else {
                AppBrandLogger.e("CrossProcessActionCaller", "The main process is killed or the main process service is bound to an exception.." + " CallType:", callType);
            }
            // callback must be a CrossProcessResultHandler. It receives the call type, a null
            // result and false, and its return value becomes the result. Any other MarkerInterface
            // implementation fails the cast with ClassCastException.
            if (callback != null) {
                resultEntity = ((CrossProcessResultHandler) callback).onResult(callType, null, false);
            } else {
                resultEntity = null;
            }
            return resultEntity;
        }
        resultEntity = crossProcessChannel.call(callEntity);
        // When the call completes, the handler gets the raw result and true and may replace it.
        // Without a callback, the raw result is returned.
        if (callback != null) {
            resultEntity = ((CrossProcessResultHandler) callback).onResult(callType, resultEntity, true);
        }
        return resultEntity;
    }

    /**
     * Sends a call to the process registered under the entity's process id without waiting for a
     * result. If no such process is registered, the call is logged and dropped, and the callback
     * is never registered or invoked.
     */
    @WorkerThread
    public static void dispatchCrossProcessCall(@NonNull CrossProcessCallEntity callEntity, @Nullable CrossProcessCallback callback) {
        ProcessRegistry.ProcessInfo processInfo = ProcessRegistry.findProcess(callEntity.getProcessId());
        if (processInfo == null) {
            AppBrandLogger.i("CrossProcessActionCaller", "processInfo is null! " + callEntity.getDebugInfo());
            return;
        }
        if (callback != null) {
            // The callback is tagged with the target process id and registered with
            // CrossProcessProxy before dispatch, so it is already registered when the target
            // process receives the call.
            callback.setTag(callEntity.getProcessId());
            CrossProcessProxy.getInstance().register(callback);
        }
        processInfo.dispatcher.dispatch(callEntity, callback);
    }

    /**
     * Maps result codes 0 through 6 to fixed English messages. Any other code gives null, so
     * callers must handle a missing message.
     */
    public static final String getErrorMessage(int code) {
        switch (code) {
            case 0:
                return "success";
            case 1:
                return "system inner error";
            case 2:
                return "session timeout";
            case 3:
                return "invalid params";
            case 4:
                return "account not exist";
            case 5:
                return "miniapp has not bond account";
            case 6:
                return "api reach the upper limited";
            default:
                return null;
        }
    }
    /**
     * Loads settings through ConfigSettings and returns the whole object when key is empty, or the
     * sub-object under key otherwise. It returns null when there is no application, no settings,
     * or no JSON object stored under that key.
     */
    @Nullable
    public static JSONObject getDeviceInfo(String key) {
        Application context = AppbrandContext.getInstance().getApplication();
        if (context == null) {
            return null;
        }
        JSONObject deviceInfo = ConfigSettings.loadSettings(context);
        if (deviceInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return deviceInfo;
        }
        return deviceInfo.optJSONObject(key);
    }

    /**
     * Deletes a directory tree depth first. Children are removed before their parent because
     * File.delete only removes empty directories. A path that is a plain file, or does not exist,
     * is left alone, and failed deletions are not reported.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
            file.delete();
        }
    }

    /**
     * Delegates to ThreadManager.getNamedThread with the given name and 0 as the second argument.
     */
    public static HandlerThread createHandlerThread(String threadName) {
        return ThreadManager.getNamedThread(threadName, 0);
    }

    /**
     * Looks up the handler for a front-end API name and creates a new one bound to runtime and
     * that API's definition; every call builds a fresh instance. Sync and async variants mostly
     * share a handler class and differ only in their definition; for example, mkdir and mkdirSync
     * both use ApiHandlerWithRuntime. Unknown names give null.
     */
    public static ApiErrorFactory2 findApiHandler(SandboxAppApiRuntime runtime, ApiInvokeInfo invokeInfo) {
        ApiErrorFactory2 handlerBase;
        // Keyed on the exact, case-sensitive name from invokeInfo. Most definitions come from
        // FrontEndApis. The toast, loading, modal, action-sheet and system-info calls use
        // JsApiDefinitions, while the keyboard, sub-package, real-name, more-games and
        // interactive-button calls use ContextServiceApis.
        switch(invokeInfo.getApiName()) {
            case "destroyAudioInstance":
                handlerBase = new AudioDestroyApi(runtime, FrontEndApis.destroyAudioInstanceApi);
                break;
            case "saveFile":
                handlerBase = new SaveFileApi(runtime, FrontEndApis.saveFileApi);
                break;
            case "requestWXPayment":
                handlerBase = new RequestWXPaymentApi(runtime, FrontEndApis.requestWXPaymentApi);
                break;
            case "removeHostEventListener":
                handlerBase = new SandboxApi(runtime, FrontEndApis.removeHostEventListenerApi);
                break;
            case "removeSavedFile":
                handlerBase = new SandboxApiHandlerBasic(runtime, FrontEndApis.removeSavedFileApi);
                break;
            case "clearStorage":
                handlerBase = new ClearStorageApi(runtime, FrontEndApis.clearStorageApi);
                break;
            case "setNavigationBarColor":
                handlerBase = new SetNavigationBarColorApi(runtime, FrontEndApis.setNavigationBarColorApi);
                break;
            case "setNavigationBarTitle":
                handlerBase = new ShowModalApi2(runtime, FrontEndApis.setNavigationBarTitleApi);
                break;
            case "getSavedFileInfo":
                handlerBase = new GetSavedFileInfoApi(runtime, FrontEndApis.getSavedFileInfoApi);
                break;
            case "getSavedFileList":
                handlerBase = new GetSavedFileListApi(runtime, FrontEndApis.getSavedFileListApi);
                break;
            case "getExtConfigSync":
                handlerBase = new GetExtInfoApi(runtime, FrontEndApis.getExtConfigSyncApi);
                break;
            case "stopAccelerometer":
                handlerBase = new StartAccelerometerApi(runtime, FrontEndApis.stopAccelerometerApi);
                break;
            case "measureText":
                handlerBase = new MeasureTextHandler(runtime, FrontEndApis.measureTextApi);
                break;
            case "applyUpdate":
                handlerBase = new EnableListenerApi(runtime, FrontEndApis.applyUpdateApi);
                break;
            case "shareVideo":
                handlerBase = new ShareAppMessageApi(runtime, FrontEndApis.shareVideoApi);
                break;
            case "getConnectedWifi":
                handlerBase = new GetConnectedWifiApiHandler(runtime, FrontEndApis.getConnectedWifiApi);
                break;
            case "offGetWifiList":
                handlerBase = new GetWifiListApi(runtime, FrontEndApis.offGetWifiListApi);
                break;
            case "showInteractionBar":
                handlerBase = new ShowInteractionBarApi(runtime, FrontEndApis.showInteractionBarApi);
                break;
            case "getCloudStorageByLocation":
                handlerBase = new KeyListApi(runtime, FrontEndApis.getCloudStorageByLocationApi);
                break;
            case "launchAppDirectly":
                handlerBase = new LaunchAppDirectlyApi(runtime, FrontEndApis.launchAppDirectlyApi);
                break;
            case "chooseImage":
                handlerBase = new ChooseImageApi(runtime, FrontEndApis.chooseImageApi);
                break;
            case "createLoadSubPackageTask":
                handlerBase = new LoadSubPackageApi(runtime, ContextServiceApis.createLoadSubPackageTask);
                break;
            case "chooseVideo":
                handlerBase = new ChooseVideoApiHandler(runtime, FrontEndApis.chooseVideoApi);
                break;
            case "openAwemeUserProfile":
                handlerBase = new OpenAwemeUserProfileApi(runtime, FrontEndApis.openAwemeUserProfileApi);
                break;
            case "startFacialRecognitionVerify":
                handlerBase = new FacialRecognitionVerifyApi(runtime, FrontEndApis.startFacialRecognitionVerifyApi);
                break;
            case "createVideoAd":
                handlerBase = new VideoAdApi(runtime, FrontEndApis.createVideoAdApi);
                break;
            case "getExtConfig":
                handlerBase = new GetExtInfoApi(runtime, FrontEndApis.getExtConfigApi);
                break;
            case "getShareInfo":
                handlerBase = new GetShareInfoApi(runtime, FrontEndApis.getShareInfoApi);
                break;
            case "unlinkSync":
                handlerBase = new UnlinkApi(runtime, FrontEndApis.unlinkSyncApi);
                break;
            case "rmdirSync":
                handlerBase = new PlainApiHandler(runtime, FrontEndApis.rmdirSyncApi);
                break;
            case "reLaunch":
                handlerBase = new TopViewApiHandler(runtime, FrontEndApis.reLaunchApi);
                break;
            case "access":
                handlerBase = new PassThroughApi(runtime, FrontEndApis.accessApi);
                break;
            case "writeFile":
                handlerBase = new SandboxAdApi(runtime, FrontEndApis.writeFileApi);
                break;
            case "previewImage":
                handlerBase = new PreviewImageApi(runtime, FrontEndApis.previewImageApi);
                break;
            case "vibrateLong":
                handlerBase = new VibrateHandler(runtime, FrontEndApis.vibrateLongApi);
                break;
            case "getUseDuration":
                handlerBase = new GetUseDurationApi(runtime, FrontEndApis.getUseDurationApi);
                break;
            case "setScreenBrightness":
                handlerBase = new SetScreenBrightnessApi(runtime, FrontEndApis.setScreenBrightnessApi);
                break;
            case "_webviewGetPhoneNumber":
                handlerBase = new GetPhoneNumberApi(runtime, FrontEndApis.webviewGetPhoneNumberApi);
                break;
            case "openModalWebview":
                handlerBase = new OpenModalWebviewApi(runtime, FrontEndApis.openModalWebviewApi);
                break;
            case "hideShareMenu":
                handlerBase = new ShareMenuVisibilityApi(runtime, FrontEndApis.hideShareMenuApi);
                break;
            case "saveImageToPhotosAlbum":
                handlerBase = new ReadFileApi(runtime, FrontEndApis.saveImageToPhotosAlbumApi);
                break;
            case "operateBgAudio":
                handlerBase = new OperateBackgroundAudioApi(runtime, FrontEndApis.operateBgAudioApi);
                break;
            case "addShortcut":
                handlerBase = new AddShortcutApi(runtime, FrontEndApis.addShortcutApi);
                break;
            case "showEncourageCard":
                handlerBase = new ShowEncourageCardHandler(runtime, FrontEndApis.showEncourageCardApi);
                break;
            case "hideNavigationBarLoading":
                handlerBase = new RuntimeCallbackApi2(runtime, FrontEndApis.hideNavigationBarLoadingApi);
                break;
            case "getStorageInfoSync":
                handlerBase = new StorageKeysApi(runtime, FrontEndApis.getStorageInfoSyncApi);
                break;
            case "startPullDownRefresh":
                handlerBase = new ObserverApi(runtime, FrontEndApis.startPullDownRefreshApi);
                break;
            case "getSetting":
                handlerBase = new GetSystemInfoApi(runtime, FrontEndApis.getSettingApi);
                break;
            case "operateUploadTask":
                handlerBase = new SandboxApiHandler(runtime, FrontEndApis.operateUploadTaskApi);
                break;
            case "renameSync":
                handlerBase = new SandboxApiRuntimeHandler(runtime, FrontEndApis.renameSyncApi);
                break;
            case "setKeepScreenOn":
                handlerBase = new SetKeepScreenOnApi(runtime, FrontEndApis.setKeepScreenOnApi);
                break;
            case "requestWXH5Payment":
                handlerBase = new RequestWXH5PaymentApi(runtime, FrontEndApis.requestWXH5PaymentApi);
                break;
            case "createDownloadTask":
                handlerBase = new CreateDownloadTaskApi(runtime, FrontEndApis.createDownloadTaskApi);
                break;
            case "getStorageInfo":
                handlerBase = new StorageKeysApi(runtime, FrontEndApis.getStorageInfoApi);
                break;
            case "getStorageSync":
                handlerBase = new GetStorageDataApi(runtime, FrontEndApis.getStorageSyncApi);
                break;
            case "removeUserCloudStorage":
                handlerBase = new KeyListApi2(runtime, FrontEndApis.removeUserCloudStorageApi);
                break;
            case "accessSync":
                handlerBase = new PassThroughApi(runtime, FrontEndApis.accessSyncApi);
                break;
            case "operateRecorder":
                handlerBase = new OperateRecorderApi(runtime, FrontEndApis.operateRecorderApi);
                break;
            case "operateInnerUploadTask":
                handlerBase = new SandboxApiHandler(runtime, FrontEndApis.operateInnerUploadTaskApi);
                break;
            case "preloadMiniProgram":
                handlerBase = new AppListApi(runtime, FrontEndApis.preloadMiniProgramApi);
                break;
            case "showDouyinOpenAuth":
                handlerBase = new ShowDouyinOpenAuthApi(runtime, FrontEndApis.showDouyinOpenAuthApi);
                break;
            case "operateSocketTask":
                handlerBase = new SocketOperateApi(runtime, FrontEndApis.operateSocketTaskApi);
                break;
            case "updateBannerAd":
                handlerBase = new UpdateBannerAdApi(runtime, FrontEndApis.updateBannerAdApi);
                break;
            case "operateInternalStorageSync":
                handlerBase = new StorageApi(runtime, FrontEndApis.operateInternalStorageSyncApi);
                break;
            case "navigateBack":
                handlerBase = new ApiNavigateBackHandler(runtime, FrontEndApis.navigateBackApi);
                break;
            case "operateInterstitialAd":
                handlerBase = new InterstitialAdApi(runtime, FrontEndApis.operateInterstitialAdApi);
                break;
            case "openDocument":
                handlerBase = new OpenDocumentApi(runtime, FrontEndApis.openDocumentApi);
                break;
            case "followOfficialAccount":
                handlerBase = new ErrorListenerApi(runtime, FrontEndApis.followOfficialAccountApi);
                break;
            case "rename":
                handlerBase = new SandboxApiRuntimeHandler(runtime, FrontEndApis.renameApi);
                break;
            case "createBannerAd":
                handlerBase = new BannerAdHandler(runtime, FrontEndApis.createBannerAdApi);
                break;
            case "scanCode":
                handlerBase = new ScanCodeHandler(runtime, FrontEndApis.scanCodeApi);
                break;
            case "getImageInfo":
                handlerBase = new GetImageInfoApi(runtime, FrontEndApis.getImageInfoApi);
                break;
            case "getClipboardData":
                handlerBase = new StringEventApiHandler(runtime, FrontEndApis.getClipboardDataApi);
                break;
            case "createFollowButton":
                handlerBase = new CreateFollowButtonApiHandler(runtime, FrontEndApis.createFollowButtonApi);
                break;
            case "readFile":
                handlerBase = new ApiReadFileHandler(runtime, FrontEndApis.readFileApi);
                break;
            case "operateModalWebviewState":
                handlerBase = new OperateModalWebviewStateApi(runtime, FrontEndApis.operateModalWebviewStateApi);
                break;
            case "getStorage":
                handlerBase = new GetStorageDataApi(runtime, FrontEndApis.getStorageApi);
                break;
            case "unlink":
                handlerBase = new UnlinkApi(runtime, FrontEndApis.unlinkApi);
                break;
            case "showTabBarRedDot":
                handlerBase = new TabIndexApi(runtime, FrontEndApis.showTabBarRedDotApi);
                break;
            case "canLaunchAppSync":
                handlerBase = new LaunchStatusApi(runtime, FrontEndApis.canLaunchAppSyncApi);
                break;
            case "callHostMethodSync":
                handlerBase = new SandboxAppApiRunner(runtime, FrontEndApis.callHostMethodSyncApi);
                break;
            case "saveFileSync":
                handlerBase = new SaveFileApi(runtime, FrontEndApis.saveFileSyncApi);
                break;
            case "setKeyboardValue":
                handlerBase = new ImeComposingApiHandler(runtime, FrontEndApis.setKeyboardValueApi);
                break;
            case "setTabBarBadge":
                handlerBase = new IndexTextApi(runtime, FrontEndApis.setTabBarBadgeApi);
                break;
            case "hostLogin":
                handlerBase = new LoginApiHandler(runtime, FrontEndApis.hostLoginApi);
                break;
            case "readdirSync":
                handlerBase = new ApiReadDirHandler(runtime, FrontEndApis.readdirSyncApi);
                break;
            case "chooseLocation":
                handlerBase = new GetLocationApi(runtime, FrontEndApis.chooseLocationApi);
                break;
            case "setTabBarStyle":
                handlerBase = new ServiceInvokeApi(runtime, FrontEndApis.setTabBarStyleApi);
                break;
            case "removeStorage":
                handlerBase = new RemoveStorageApi(runtime, FrontEndApis.removeStorageApi);
                break;
            case "launchApp":
                handlerBase = new LaunchAppApi(runtime, FrontEndApis.launchAppApi);
                break;
            case "operateVideoAd":
                handlerBase = new VideoAdHandler(runtime, FrontEndApis.operateVideoAdApi);
                break;
            case "getLocalPhoneNumberToken":
                handlerBase = new GameEventApi(runtime, FrontEndApis.getLocalPhoneNumberTokenApi);
                break;
            case "closeModalWebview":
                handlerBase = new CloseModalWebviewApi(runtime, FrontEndApis.closeModalWebviewApi);
                break;
            case "getLocalPhoneNumber":
                handlerBase = new GetLocalPhoneNumberApi(runtime, FrontEndApis.getLocalPhoneNumberApi);
                break;
            case "removeTabBarBadge":
                handlerBase = new RemoveTabBarBadgeApi(runtime, FrontEndApis.removeTabBarBadgeApi);
                break;
            case "reportAnalytics":
                handlerBase = new ReportAnalyticsApi(runtime, FrontEndApis.reportAnalyticsApi);
                break;
            case "operateRequestTask":
                handlerBase = new SandboxApiHandlerAlt(runtime, FrontEndApis.operateRequestTaskApi);
                break;
            case "copyFile":
                handlerBase = new SandboxApiHandler5(runtime, FrontEndApis.copyFileApi);
                break;
            case "enableAccelerometer":
                handlerBase = new AccelerometerApi(runtime, FrontEndApis.enableAccelerometerApi);
                break;
            case "hideHomeButton":
                handlerBase = new CallbackApi(runtime, FrontEndApis.hideHomeButtonApi);
                break;
            case "onBeforeCloseReturnSync":
                handlerBase = new SandboxApiHandler6(runtime, FrontEndApis.onBeforeCloseReturnSyncApi);
                break;
            case "operateAudio":
                handlerBase = new OperateAudioApi(runtime, FrontEndApis.operateAudioApi);
                break;
            case "showNavigationBarLoading":
                handlerBase = new ShowNavigationBarLoadingApi(runtime, FrontEndApis.showNavigationBarLoadingApi);
                break;
            case "sendUmengEventV1":
                handlerBase = new SendUmengEventV1Api(runtime, FrontEndApis.sendUmengEventV1Api);
                break;
            case "stopCompass":
                handlerBase = new CompassApiHandler(runtime, FrontEndApis.stopCompassApi);
                break;
            case "showECommerceAd":
                handlerBase = new AdUnitShowHandler(runtime, FrontEndApis.showECommerceAdApi);
                break;
            case "getLocation":
                handlerBase = new GetLocationApi2(runtime, FrontEndApis.getLocationApi);
                break;
            case "showErrorPage":
                handlerBase = new SandboxAppApi(runtime, FrontEndApis.showErrorPageApi);
                break;
            case "getRecentAppList":
                handlerBase = new GetRecentAppListApi(runtime, FrontEndApis.getRecentAppListApi);
                break;
            case "setAnalyticsConfigSync":
                handlerBase = new SetAnalyticsConfigSyncApi(runtime, FrontEndApis.setAnalyticsConfigSyncApi);
                break;
            case "mkdirSync":
                handlerBase = new ApiHandlerWithRuntime(runtime, FrontEndApis.mkdirSyncApi);
                break;
            case "shareAppMessageDirectly":
                handlerBase = new ShareAppMessageApi(runtime, FrontEndApis.shareAppMessageDirectlyApi);
                break;
            case "callHostMethod":
                handlerBase = new InvokeHostMethodApi(runtime, FrontEndApis.callHostMethodApi);
                break;
            case "navigateToVideoView":
                handlerBase = new NavigateToVideoViewApi(runtime, FrontEndApis.navigateToVideoViewApi);
                break;
            case "stopPullDownRefresh":
                handlerBase = new RequireLoginApi(runtime, FrontEndApis.stopPullDownRefreshApi);
                break;
            case "createCanvasEnvSync":
                handlerBase = new PermissionCallbackApi(runtime, FrontEndApis.createCanvasEnvSyncApi);
                break;
            case "joinChatGroup":
                handlerBase = new SubPkgPreloadApi(runtime, FrontEndApis.joinChatGroupApi);
                break;
            case "getPerformanceTimingSync":
                handlerBase = new ApiPerformanceHandler(runtime, FrontEndApis.getPerformanceTimingSyncApi);
                break;
            case "hideTabBarRedDot":
                handlerBase = new SetIndexApi(runtime, FrontEndApis.hideTabBarRedDotApi);
                break;
            case "checkAppInstall":
                handlerBase = new SandboxApiWrapper(runtime, FrontEndApis.checkAppInstallApi);
                break;
            case "stat":
                handlerBase = new FileStatApiHandler(runtime, FrontEndApis.statApi);
                break;
            case "createInnerRequestTask":
                handlerBase = new CreateInnerRequestTaskApi(runtime, FrontEndApis.createInnerRequestTaskApi);
                break;
            case "getHostLaunchQuerySync":
                handlerBase = new GetHostLaunchQueryApi(runtime, FrontEndApis.getHostLaunchQuerySyncApi);
                break;
            case "reportAppLog":
                handlerBase = new ReportAppLogApi(runtime, FrontEndApis.reportAppLogApi);
                break;
            case "mkdir":
                handlerBase = new ApiHandlerWithRuntime(runtime, FrontEndApis.mkdirApi);
                break;
            case "rmdir":
                handlerBase = new PlainApiHandler(runtime, FrontEndApis.rmdirApi);
                break;
            case "unzip":
                handlerBase = new UnzipApi(runtime, FrontEndApis.unzipApi);
                break;
            case "getCloudStorageByRelation":
                handlerBase = new BatchGetStorageApi(runtime, FrontEndApis.getCloudStorageByRelationApi);
                break;
            case "startAccelerometer":
                handlerBase = new StartAccelerometerApi(runtime, FrontEndApis.startAccelerometerApi);
                break;
            case "getScreenBrightness":
                handlerBase = new GetScreenBrightnessApi(runtime, FrontEndApis.getScreenBrightnessApi);
                break;
            case "getUserStateDirectly":
                handlerBase = new SystemInfoApi3(runtime, FrontEndApis.getUserStateDirectlyApi);
                break;
            case "getBgAudioState":
                handlerBase = new BgAudioStateApi(runtime, FrontEndApis.getBgAudioStateApi);
                break;
            case "getGeneralInfo":
                handlerBase = new GetNetCommonParamsApi(runtime, FrontEndApis.getGeneralInfoApi);
                break;
            case "createAudioInstance":
                handlerBase = new CreateAudioInstanceApi(runtime, FrontEndApis.createAudioInstanceApi);
                break;
            case "checkFollowState":
                handlerBase = new AsyncCheckApi(runtime, FrontEndApis.checkFollowStateApi);
                break;
            case "setTabBarItem":
                handlerBase = new ApiSelectIndexHandler(runtime, FrontEndApis.setTabBarItemApi);
                break;
            case "getAppInfoSync":
                handlerBase = new AppInfoApi3(runtime, FrontEndApis.getAppInfoSyncApi);
                break;
            case "operateDxppTask":
                handlerBase = new CpAdApi(runtime, FrontEndApis.operateDxppTaskApi);
                break;
            case "operateInnerDownloadTask":
                handlerBase = new SandboxApiHandler7(runtime, FrontEndApis.operateInnerDownloadTaskApi);
                break;
            case "base64ToTempFilePath":
                handlerBase = new Base64ToTempFileApiHandler(runtime, FrontEndApis.base64ToTempFilePathApi);
                break;
            case "hideTabBar":
                handlerBase = new HideTabBarApi(runtime, FrontEndApis.hideTabBarApi);
                break;
            case "checkFollowAwemeState":
                handlerBase = new CheckFollowAwemeStateApi(runtime, FrontEndApis.checkFollowAwemeStateApi);
                break;
            case "createInnerUploadTask":
                handlerBase = new CreateUploadTaskApi(runtime, FrontEndApis.createInnerUploadTaskApi);
                break;
            case "getBatteryInfoSync":
                handlerBase = new GetUserIdApi(runtime, FrontEndApis.getBatteryInfoSyncApi);
                break;
            case "base64ToTempFilePathSync":
                handlerBase = new Base64ToTempFileApiHandler(runtime, FrontEndApis.base64ToTempFilePathSyncApi);
                break;
            case "setUserCloudStorage":
                handlerBase = new SetKvStorageApi(runtime, FrontEndApis.setUserCloudStorageApi);
                break;
            case "setMenuButtonVisibility":
                handlerBase = new SandboxCpApiHandler(runtime, FrontEndApis.setMenuButtonVisibilityApi);
                break;
            case "operateInnerRequestTask":
                handlerBase = new SandboxApiHandlerAlt(runtime, FrontEndApis.operateInnerRequestTaskApi);
                break;
            case "addHostEventListener":
                handlerBase = new SubscribeEventApi2(runtime, FrontEndApis.addHostEventListenerApi);
                break;
            case "getRenderEnvSync":
                handlerBase = new LocationApiHandler(runtime, FrontEndApis.getRenderEnvSyncApi);
                break;
            case "requestSubscribeMessage":
                handlerBase = new TemplateMessageApi(runtime, FrontEndApis.requestSubscribeMessageApi);
                break;
            case "getWifiList":
                handlerBase = new StartWifiScanApi(runtime, FrontEndApis.getWifiListApi);
                break;
            case "saveVideoToPhotosAlbum":
                handlerBase = new SaveVideoToPhotosAlbumApi(runtime, FrontEndApis.saveVideoToPhotosAlbumApi);
                break;
            case "vibrateShort":
                handlerBase = new VibrateHandler(runtime, FrontEndApis.vibrateShortApi);
                break;
            case "sentryReport":
                handlerBase = new HttpRequestApiHandler(runtime, FrontEndApis.sentryReportApi);
                break;
            case "getAppbrandSettingsSync":
                handlerBase = new FieldSettingApi(runtime, FrontEndApis.getAppbrandSettingsSyncApi);
                break;
            case "showTabBar":
                handlerBase = new NavigateAnimationApi(runtime, FrontEndApis.showTabBarApi);
                break;
            case "startCompass":
                handlerBase = new CompassApiHandler(runtime, FrontEndApis.startCompassApi);
                break;
            case "getBackgroundAudioContext":
                handlerBase = new SubscribeApiHandler(runtime, FrontEndApis.getBackgroundAudioContextApi);
                break;
            case "createInnerDownloadTask":
                handlerBase = new CreateDownloadTaskApi(runtime, FrontEndApis.createInnerDownloadTaskApi);
                break;
            case "operateDownloadTask":
                handlerBase = new SandboxApiHandler7(runtime, FrontEndApis.operateDownloadTaskApi);
                break;
            case "hideKeyboard":
                handlerBase = new CallbackRegisterApi(runtime, FrontEndApis.hideKeyboardApi);
                break;
            case "navigateBackMiniProgram":
                handlerBase = new NavigateBackMiniProgramApi(runtime, FrontEndApis.navigateBackMiniProgramApi);
                break;
            case "exitMiniProgram":
                handlerBase = new ExitMiniProgramApi(runtime, FrontEndApis.exitMiniProgramApi);
                break;
            case "readdir":
                handlerBase = new ApiReadDirHandler(runtime, FrontEndApis.readdirApi);
                break;
            case "setStorage":
                handlerBase = new SetStorageHandler(runtime, FrontEndApis.setStorageApi);
                break;
            case "systemLog":
                handlerBase = new SandboxApiHandlerSync(runtime, FrontEndApis.systemLogApi);
                break;
            case "setBgAudioState":
                handlerBase = new ServiceCallApi(runtime, FrontEndApis.setBgAudioStateApi);
                break;
            case "_serviceGetPhoneNumber":
                handlerBase = new GetPhoneNumberApi(runtime, FrontEndApis.serviceGetPhoneNumberApi);
                break;
            case "showMorePanel":
                handlerBase = new ShowMorePanelApi(runtime, FrontEndApis.showMorePanelApi);
                break;
            case "removeFromRecentAppList":
                handlerBase = new DeleteRecentAppHandler(runtime, FrontEndApis.removeFromRecentAppListApi);
                break;
            case "onGetWifiList":
                handlerBase = new GetWifiListApi(runtime, FrontEndApis.onGetWifiListApi);
                break;
            case "getAudioState":
                handlerBase = new GetAudioStateApiHandler(runtime, FrontEndApis.getAudioStateApi);
                break;
            case "getHostLaunchQuery":
                handlerBase = new GetHostLaunchQueryApi(runtime, FrontEndApis.getHostLaunchQueryApi);
                break;
            case "statSync":
                handlerBase = new FileStatApiHandler(runtime, FrontEndApis.statSyncApi);
                break;
            case "operateFollowButton":
                handlerBase = new OperateFollowButtonApi(runtime, FrontEndApis.operateFollowButtonApi);
                break;
            case "getFileInfo":
                handlerBase = new SimpleSandboxApi(runtime, FrontEndApis.getFileInfoApi);
                break;
            case "setStorageSync":
                handlerBase = new SetStorageHandler(runtime, FrontEndApis.setStorageSyncApi);
                break;
            case "clearStorageSync":
                handlerBase = new ClearStorageApi(runtime, FrontEndApis.clearStorageSyncApi);
                break;
            case "getBatteryInfo":
                handlerBase = new GetUserIdApi(runtime, FrontEndApis.getBatteryInfoApi);
                break;
            case "protocolPathToAbsPath":
                handlerBase = new ApiFileAbsPathHandler(runtime, FrontEndApis.protocolPathToAbsPathApi);
                break;
            case "reportTimelinePoints":
                handlerBase = new ReportTimelinePointsApi(runtime, FrontEndApis.reportTimelinePointsApi);
                break;
            case "copyFileSync":
                handlerBase = new SandboxApiHandler5(runtime, FrontEndApis.copyFileSyncApi);
                break;
            case "redirectTo":
                handlerBase = new RedirectToApi(runtime, FrontEndApis.redirectToApi);
                break;
            case "authorize":
                handlerBase = new BatchAuthApi(runtime, FrontEndApis.authorizeApi);
                break;
            case "reportJsRuntimeError":
                handlerBase = new ReportJsRuntimeErrorApi(runtime, FrontEndApis.reportJsRuntimeErrorApi);
                break;
            case "getMenuButtonBoundingClientRect":
                handlerBase = new TitleBarRectApi(runtime, FrontEndApis.getMenuButtonBoundingClientRectApi);
                break;
            case "removeStorageSync":
                handlerBase = new RemoveStorageApi(runtime, FrontEndApis.removeStorageSyncApi);
                break;
            case "createDxppTask":
                handlerBase = new WriteStoragePermissionApi(runtime, FrontEndApis.createDxppTaskApi);
                break;
            case "setClipboardData":
                handlerBase = new SetClipboardDataApi(runtime, FrontEndApis.setClipboardDataApi);
                break;
            case "getDxppTaskStatusSync":
                handlerBase = new InfoQueryHandler(runtime, FrontEndApis.getDxppTaskStatusSyncApi);
                break;
            case "createUploadTask":
                handlerBase = new CreateUploadTaskApi(runtime, FrontEndApis.createUploadTaskApi);
                break;
            case "switchTab":
                handlerBase = new SwitchTabApi(runtime, FrontEndApis.switchTabApi);
                break;
            case "requestPayment":
                handlerBase = new PayApi(runtime, FrontEndApis.requestPaymentApi);
                break;
            case "writeFileSync":
                handlerBase = new SandboxAdApi(runtime, FrontEndApis.writeFileSyncApi);
                break;
            case "getNetworkType":
                handlerBase = new GetNetworkTypeApi(runtime, FrontEndApis.getNetworkTypeApi);
                break;
            case "compressImage":
                handlerBase = new CompressImageApi(runtime, FrontEndApis.compressImageApi);
                break;
            case "openSetting":
                handlerBase = new EventListenerApi(runtime, FrontEndApis.openSettingApi);
                break;
            case "getTimingSettings":
                handlerBase = new GetTimingSettingsApi(runtime, FrontEndApis.getTimingSettingsApi);
                break;
            case "onUserCaptureScreen":
                handlerBase = new UserCaptureScreenApiHandler(runtime, FrontEndApis.onUserCaptureScreenApi);
                break;
            case "openUserProfile":
                handlerBase = new OpenUserProfileApi(runtime, FrontEndApis.openUserProfileApi);
                break;
            case "createSocketTask":
                handlerBase = new CreateSocketTaskApi2(runtime, FrontEndApis.createSocketTaskApi);
                break;
            case "navigateTo":
                handlerBase = new ApiRedirectToHandler(runtime, FrontEndApis.navigateToApi);
                break;
            case "createRequestTask":
                handlerBase = new CreateInnerRequestTaskApi(runtime, FrontEndApis.createRequestTaskApi);
                break;
            case "hideInteractionBar":
                handlerBase = new HideInteractionBarApi(runtime, FrontEndApis.hideInteractionBarApi);
                break;
            case "setAudioState":
                handlerBase = new RemoveMiApi(runtime, FrontEndApis.setAudioStateApi);
                break;
            case "openCustomerService":
                handlerBase = new LoginApi(runtime, FrontEndApis.openCustomerServiceApi);
                break;
            case "getUserCloudStorage":
                handlerBase = new BatchRemoveStorageApi(runtime, FrontEndApis.getUserCloudStorageApi);
                break;
            case "showShareMenu":
                handlerBase = new ShareMenuVisibilityApi(runtime, FrontEndApis.showShareMenuApi);
                break;
            case "checkShortcut":
                handlerBase = new CheckShortcutApi(runtime, FrontEndApis.checkShortcutApi);
                break;
            case "offUserCaptureScreen":
                handlerBase = new UserCaptureScreenApiHandler(runtime, FrontEndApis.offUserCaptureScreenApi);
                break;
            case "readFileSync":
                handlerBase = new ApiReadFileHandler(runtime, FrontEndApis.readFileSyncApi);
                break;
            case "operateBannerAd":
                handlerBase = new BannerAdInvokeHandler(runtime, FrontEndApis.operateBannerAdApi);
                break;
            case "getAudioStateSync":
                handlerBase = new GetAudioStateApiHandler(runtime, FrontEndApis.getAudioStateSyncApi);
                break;
            case "dealUserRelation":
                handlerBase = new AsyncInvokeApiHandler(runtime, FrontEndApis.dealUserRelationApi);
                break;
            case "getSystemInfoSync":
                handlerBase = new GetSystemInfoSyncApi(runtime, JsApiDefinitions.getSystemInfoSyncApi);
                break;
            case "getSystemInfo":
                handlerBase = new GetSystemInfoSyncApi(runtime, JsApiDefinitions.getSystemInfoApi);
                break;
            case "showToast":
                handlerBase = new ShowToastApi(runtime, JsApiDefinitions.showToastApi);
                break;
            case "showModal":
                handlerBase = new ShowModalApi3(runtime, JsApiDefinitions.showModalApi);
                break;
            case "showActionSheet":
                handlerBase = new ShowActionSheetApi(runtime, JsApiDefinitions.showActionSheetApi);
                break;
            case "showLoading":
                handlerBase = new ShowToastApi(runtime, JsApiDefinitions.showLoadingApi);
                break;
            case "hideToast":
                handlerBase = new HideToastApi(runtime, JsApiDefinitions.hideToastApi);
                break;
            case "hideLoading":
                handlerBase = new HideToastApi(runtime, JsApiDefinitions.hideLoadingApi);
                break;
            case "showKeyboard":
                handlerBase = new KeyboardApi(runtime, ContextServiceApis.showKeyboard);
                break;
            case "updateKeyboard":
                handlerBase = new KeyboardApi(runtime, ContextServiceApis.updateKeyboard);
                break;
            case "showMoreGamesModal":
                handlerBase = new ShowMoreGamesModalApi(runtime, ContextServiceApis.showMoreGamesModal);
                break;
            case "authenticateRealName":
                handlerBase = new RealNameAuthApi(runtime, ContextServiceApis.authenticateRealName);
                break;
            case "createInteractiveButton":
                handlerBase = new InteractiveButtonApi(runtime, ContextServiceApis.createInteractiveButton);
                break;
            case "operateInteractiveButton":
                handlerBase = new GameButtonApi(runtime, ContextServiceApis.operateInteractiveButton);
                break;
            // Null is the only signal that the name is not handled by this table.
            default:
                handlerBase = null;
        }

        return handlerBase;
    }

    /**
     * Second lookup table, for the service layer. It maps an API request's name to a new handler
     * built with apiContext and the matching FrontEndApis2 definition. It covers fewer names than
     * findApiHandler, and names found in both tables map to different handler classes here.
     * Unknown names give null.
     */
    public static ApiErrorFactory createServiceApiHandler(ApiContext apiContext, ApiRequestEntity apiRequest) {
        ApiErrorFactory apiHandler;
        switch(apiRequest.getApiName()) {
            case "showModal":
                apiHandler = new ShowModalHandler(apiContext, FrontEndApis2.showModal);
                break;
            case "showToast":
                apiHandler = new DefaultApiHandler(apiContext, FrontEndApis2.showToast);
                break;
            case "clearStorage":
                apiHandler = new ClearStorageApi2(apiContext, FrontEndApis2.clearStorage);
                break;
            case "navigateToMiniProgram":
                apiHandler = new NavigateToAppApi(apiContext, FrontEndApis2.navigateToMiniProgram);
                break;
            case "getLaunchOptionsSync":
                apiHandler = new GetLaunchOptionsSyncApi(apiContext, FrontEndApis2.getLaunchOptionsSync);
                break;
            case "getSystemInfoSync":
                apiHandler = new AuthorizedApiHandler(apiContext, FrontEndApis2.getSystemInfoSync);
                break;
            case "getStorageInfoSync":
                apiHandler = new GetStorageInfoSyncApi(apiContext, FrontEndApis2.getStorageInfoSync);
                break;
            case "operateUploadTask":
                apiHandler = new UploadTaskApi(apiContext, FrontEndApis2.operateUploadTask);
                break;
            case "createDownloadTask":
                apiHandler = new CreateDownloadTaskApi2(apiContext, FrontEndApis2.createDownloadTask);
                break;
            case "getStorageInfo":
                apiHandler = new GetStorageInfoSyncApi(apiContext, FrontEndApis2.getStorageInfo);
                break;
            case "getStorageSync":
                apiHandler = new StorageGetApi(apiContext, FrontEndApis2.getStorageSync);
                break;
            case "operateInnerUploadTask":
                apiHandler = new UploadTaskApi(apiContext, FrontEndApis2.operateInnerUploadTask);
                break;
            case "operateSocketTask":
                apiHandler = new OperateSocketTaskApi(apiContext, FrontEndApis2.operateSocketTask);
                break;
            case "scanCode":
                apiHandler = new ScanCodeApi(apiContext, FrontEndApis2.scanCode);
                break;
            case "getStorage":
                apiHandler = new StorageGetApi(apiContext, FrontEndApis2.getStorage);
                break;
            case "removeStorage":
                apiHandler = new SimpleApi(apiContext, FrontEndApis2.removeStorage);
                break;
            case "showActionSheet":
                apiHandler = new ShowActionSheetHandler(apiContext, FrontEndApis2.showActionSheet);
                break;
            case "reportAnalytics":
                apiHandler = new ApiRequestHandler(apiContext, FrontEndApis2.reportAnalytics);
                break;
            case "operateRequestTask":
                apiHandler = new OperateRequestTaskApi2(apiContext, FrontEndApis2.operateRequestTask);
                break;
            case "callHostMethod":
                apiHandler = new InvokeMethodApi(apiContext, FrontEndApis2.callHostMethod);
                break;
            case "createInnerRequestTask":
                apiHandler = new CreateInnerRequestTaskApi2(apiContext, FrontEndApis2.createInnerRequestTask);
                break;
            case "getHostInfoSync":
                apiHandler = new GetHostInfoSyncApi(apiContext, FrontEndApis2.getHostInfoSync);
                break;
            case "hideLoading":
                apiHandler = new ResetApi(apiContext, FrontEndApis2.hideLoading);
                break;
            case "getGeneralInfo":
                apiHandler = new NetCommonParamsApi(apiContext, FrontEndApis2.getGeneralInfo);
                break;
            case "getAppInfoSync":
                apiHandler = new GetAppInfoSyncApi2(apiContext, FrontEndApis2.getAppInfoSync);
                break;
            case "openSchema":
                apiHandler = new OpenSchemaApi(apiContext, FrontEndApis2.openSchema);
                break;
            case "operateInnerDownloadTask":
                apiHandler = new DownloadOperationApiHandler(apiContext, FrontEndApis2.operateInnerDownloadTask);
                break;
            case "getSystemInfo":
                apiHandler = new AuthorizedApiHandler(apiContext, FrontEndApis2.getSystemInfo);
                break;
            case "createInnerUploadTask":
                apiHandler = new CreateInnerUploadTaskApi2(apiContext, FrontEndApis2.createInnerUploadTask);
                break;
            case "operateInnerRequestTask":
                apiHandler = new OperateRequestTaskApi2(apiContext, FrontEndApis2.operateInnerRequestTask);
                break;
            case "showLoading":
                apiHandler = new DefaultApiHandler(apiContext, FrontEndApis2.showLoading);
                break;
            case "hideToast":
                apiHandler = new ResetApi(apiContext, FrontEndApis2.hideToast);
                break;
            case "createInnerDownloadTask":
                apiHandler = new CreateDownloadTaskApi2(apiContext, FrontEndApis2.createInnerDownloadTask);
                break;
            case "operateDownloadTask":
                apiHandler = new DownloadOperationApiHandler(apiContext, FrontEndApis2.operateDownloadTask);
                break;
            case "setStorage":
                apiHandler = new SimpleApiHandler(apiContext, FrontEndApis2.setStorage);
                break;
            case "setStorageSync":
                apiHandler = new SimpleApiHandler(apiContext, FrontEndApis2.setStorageSync);
                break;
            case "clearStorageSync":
                apiHandler = new ClearStorageApi2(apiContext, FrontEndApis2.clearStorageSync);
                break;
            case "removeStorageSync":
                apiHandler = new SimpleApi(apiContext, FrontEndApis2.removeStorageSync);
                break;
            case "createUploadTask":
                apiHandler = new CreateInnerUploadTaskApi2(apiContext, FrontEndApis2.createUploadTask);
                break;
            case "getNetworkType":
                apiHandler = new PluginResultApi(apiContext, FrontEndApis2.getNetworkType);
                break;
            case "createSocketTask":
                apiHandler = new CreateSocketTaskApi(apiContext, FrontEndApis2.createSocketTask);
                break;
            case "openInnerSchema":
                apiHandler = new OpenSchemaApi(apiContext, FrontEndApis2.openInnerSchema);
                break;
            case "createRequestTask":
                apiHandler = new CreateInnerRequestTaskApi2(apiContext, FrontEndApis2.createRequestTask);
                break;
            default:
                apiHandler = null;
        }
        return apiHandler;
    }

    /**
     * Builds a URI another app can open for file. On API 24 and later it goes through FileProvider
     * with the configured authority and adds a flag to the intent. Earlier versions get a plain
     * file URI, and the intent is left untouched.
     */
    public static Uri getFileUri(Context context, Intent intent, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            String authority = AppbrandContext.getInstance().getConfig().getFileProviderAuthority();
            uri = FileProvider.getUriForFile(
                    context,
                    authority != null ? authority : "com.ss.android.uri.fileprovider", file);
            intent.addFlags(1);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Builds the referer value from a fixed base address. It adds ?appid=...&version=... only when
     * the app was started from a schema and the current app info has both an app id and a version;
     * otherwise the bare base is returned.
     */
    public static String getServiceUrl() {
        StringBuilder sb = new StringBuilder();
        // Fails fast with NullPointerException if the endpoints singleton is missing.
        Objects.requireNonNull(ApiEndpoints.getInstance());
        sb.append("https://service.developer.example/");
        // The schema-launch check and the HostInstanceHolder app info decide together whether the
        // query part is added.
        if (UriUtils.isSchemaLaunch()) {
            AppInfoEntity appInfoEntity = HostInstanceHolder.getInstance().getAppInfo();
            if (!(appInfoEntity == null || appInfoEntity.appId == null || appInfoEntity.version == null)) {
                sb.append("?appid=");
                sb.append(appInfoEntity.appId);
                sb.append("&version=");
                sb.append(appInfoEntity.version);
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the request's User-Agent with the one from BitmapDecoder, then adds a referer built
     * by getServiceUrl.
     */
    public static void addRequestHeaders(Request.Builder builder) {

        // Removing the header first leaves exactly one User-Agent, since OkHttp's addHeader
        // appends rather than replaces.
        builder.removeHeader("User-Agent");
        String customUserAgent = BitmapDecoder.getUserAgent();
        AppBrandLogger.i("tma_RequestInceptUtil", "custom UA = ", customUserAgent);
        builder.addHeader("User-Agent", customUserAgent);

        // An existing referer is removed only when the new-header switch is on. When the switch is
        // off, the addHeader below appends, so a request that already had a referer ends up
        // carrying two.
        if (DeviceUtils.isNewHeaderEnabled()) {
            builder.removeHeader("referer");
        }
        // 添加 referer header
        builder.addHeader("referer", getServiceUrl());
    }

    /**
     * Returns the shared background thread when its handler has a looper; otherwise it returns the
     * thread that getNamedThread gives for the name background-handler.
     */
    public static HandlerThread getBackgroundHandler() {
        if (ThreadManager.getBackHandler().getLooper() == null) {
            return ThreadManager.getNamedThread("background-handler", 0);
        }
        return ThreadManager.getBackHandlerThread();
    }

    /**
     * Same fallback as getBackgroundHandler, applied to the platform thread under the name
     * platform-handler.
     */
    public static HandlerThread getPlatformHandler() {
        if (ThreadManager.getPlatformHandlerThread().getLooper() == null) {
            return ThreadManager.getNamedThread("platform-handler", 0);
        }
        return ThreadManager.getPlatformHandlerThread();
    }

    /**
     * Builds a new AppInfoEntity from a launch URL. fillAppInfoFromUri sets the common fields
     * first; the meta, inspection, toolbar and float-button parameters are then applied on top, so
     * their values win.
     */
    public static AppInfoEntity parseAppInfoFromSchema(String url) {
        AppInfoEntity appInfo = new AppInfoEntity();
        fillAppInfoFromUri(url, appInfo);
        Uri uri = Uri.parse(url);
        // meta is a JSON object whose icon and name replace the values taken from the query.
        // Because optString returns "" for a missing key, a meta without name clears an appName
        // set from the name parameter.
        String metaStr = uri.getQueryParameter("meta");
        if (!TextUtils.isEmpty(metaStr)) {
            AppBrandLogger.i("AppInfoManager", "parseAppInfoFromSchemaMeta ", metaStr, " isReleaseVersionMiniApp:", !appInfo.isPreviewVersion());
            if (!TextUtils.isEmpty(metaStr)) {
                try {
                    JSONObject jSONObject = new JSONObject(metaStr);
                    appInfo.icon = jSONObject.optString("icon");
                    appInfo.appName = jSONObject.optString("name");
                } catch (Exception e) {
                    AppBrandLogger.e("AppInfoManager", "parseAppInfoFromSchemaMeta", e);
                }
            }
        }
        // Only URIs without a version parameter read inspection data from the url parameter,
        // parsed as JSON with session, gtoken, roomid and timeline_server_url. Invalid JSON is
        // logged and skipped.
        if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
            String inspect = uri.getQueryParameter("url");
            if (!(TextUtils.isEmpty(inspect) || TextUtils.isEmpty(inspect))) {
                try {
                    JSONObject jSONObject2 = new JSONObject(inspect);
                    appInfo.session = jSONObject2.optString("session");
                    appInfo.gtoken = jSONObject2.optString("gtoken");
                    appInfo.roomId = jSONObject2.optString("roomid");
                    appInfo.timelineServerUrl = jSONObject2.optString("timeline_server_url");
                } catch (Exception e2) {
                    AppBrandLogger.e("AppInfoManager", "parseAppInfoFromSchemaInspect", e2);
                }
            }
        }
        // The inspect parameter is read for every layout and runs after the url parameter, so when
        // both are present its values overwrite those taken from url.
        String inspect2 = uri.getQueryParameter("inspect");
        if (!(TextUtils.isEmpty(inspect2) || TextUtils.isEmpty(inspect2))) {
            try {
                JSONObject jSONObject3 = new JSONObject(inspect2);
                appInfo.session = jSONObject3.optString("session");
                appInfo.gtoken = jSONObject3.optString("gtoken");
                appInfo.roomId = jSONObject3.optString("roomid");
                appInfo.timelineServerUrl = jSONObject3.optString("timeline_server_url");
            } catch (Exception e3) {
                AppBrandLogger.e("AppInfoManager", "parseAppInfoFromSchemaInspect", e3);
            }
        }
        String toolbarStyle = uri.getQueryParameter("toolbarStyle");
        if (!TextUtils.isEmpty(toolbarStyle)) {
            // toolbarStyle must be an integer. Any other text is logged and ignored.
            try {
                appInfo.toolbarStyle = Integer.parseInt(toolbarStyle);
            } catch (NumberFormatException e4) {
                AppBrandLogger.e("AppInfoManager", "parseAppInfoFromSchemaToolbarStyle", e4);
            }
        }
        // A non-empty float_btn_info is passed through setFloatBtnInfo without change.
        String floatBtnInfo = uri.getQueryParameter("float_btn_info");
        if (!TextUtils.isEmpty(floatBtnInfo)) {
            appInfo.setFloatBtnInfo(floatBtnInfo);
        }
        return appInfo;
    }

    /**
     * Appends the location user path to the base URL from ApiEndpoints; no separator is added
     * beyond the path's own leading slash.
     */
    public static String getLocationUserUrl() {
        return ApiEndpoints.getInstance().getBaseUrl() + "/api/apps/location/user";
    }

    /**
     * Reads this app's own versionName from PackageManager. Any exception is logged and yields an
     * empty string.
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            AppBrandLogger.stacktrace(6, "MapUtils", e.getStackTrace());
            versionName = "";
        }
        return versionName;
    }

    /**
     * Returns val when it is non-null. A null throws AssertionError rather than
     * NullPointerException, and since the throw is explicit it happens whether or not assertions
     * are enabled.
     */
    public static <T> T requireNonNullValue(@Nullable T val) {
        if (val != null) {
            return val;
        } else {

            throw new AssertionError();
        }

    }

    /**
     * Parses strings of the form language_country, so "en_US" gives Locale("en", "US"). Any other
     * non-empty string, such as "fr" or "a_b_c", becomes a language-only Locale built from the
     * whole string.
     */
    @NonNull
    public static Locale parseLocale(String localeStr) {
        boolean locale2args;
        if (TextUtils.isEmpty(localeStr)) {
            return null;
        }
        // Exactly two parts, both non-empty, are required: "en_" and "_US" both fail this test and
        // fall through to the language-only form.
        if (TextUtils.isEmpty(localeStr) || localeStr.split("_").length != 2 || TextUtils.isEmpty(
                localeStr.split("_")[0]) || TextUtils.isEmpty(localeStr.split("_")[1])) {
            locale2args = false;
        } else {
            locale2args = true;
        }
        if (locale2args) {
            String[] localInfo = localeStr.split("_");
            // A zh-hant language part, in any letter case, maps to language zh with #Hant as the
            // variant. "zh-hant_TW" therefore gives a Locale that localeToString turns back into
            // zh-Hant_TW.
            if (localInfo[0].equalsIgnoreCase("zh-hant")) {
                return new Locale("zh", localInfo[1], "#Hant");
            }
            return new Locale(localInfo[0], localInfo[1]);
        }
        return new Locale(localeStr, "");
    }


    /**
     * True only when app info exists, its toolbarStyle is 1 and the build is internal; missing app
     * info gives false.
     */
    public static boolean isPreviewMode() {
        AppInfoEntity appInfoEntity = AppbrandApplicationImpl.getInst().getAppInfo();
        if (appInfoEntity == null || appInfoEntity.toolbarStyle != 1 || !AppbrandContext.getInstance().isInternalBuild()) {
            return false;
        }
        return true;
    }

    /**
     * Copies eight user fields into a JsonBuilder. A null user gives an empty builder rather than
     * null.
     */
    public static JsonBuilder buildUserInfo(UserInfo2 userInfo2) {
        JsonBuilder json = new JsonBuilder();
        if (userInfo2 == null) {
            return json;
        }
        json.put("userId", userInfo2.userId)
                .put("nickName", userInfo2.nickName)
                .put("sessionId", userInfo2.sessionId)
                .put("authInfo", userInfo2.authInfo)
                .put("isVerified", userInfo2.isVerified)
                .put("country", userInfo2.country)
                .put("language", userInfo2.language)
                .put("gender", userInfo2.gender);
        return json;
    }

    /**
     * Turns a Locale into language_country text, or just the language when there is no country.
     * Taiwan and Hong Kong Chinese, with or without the #Hant suffix, get the special forms
     * zh-Hant_TW and zh-Hant_HK, matching what parseLocale accepts. Null input gives null.
     */
    public static String localeToString(Locale appLocale) {
        if (appLocale == null) {
            return null;
        }
        if (appLocale.toString().equalsIgnoreCase("zh_TW") || appLocale.toString().equalsIgnoreCase(
                "zh_TW_#Hant")) {
            return "zh-Hant_TW";
        }
        if (appLocale.toString().equalsIgnoreCase("zh_HK") || appLocale.toString().equalsIgnoreCase(
                "zh_HK_#Hant")) {
            return "zh-Hant_HK";
        }
        // getLanguage and getCountry drop any variant, so Locale("en", "US", "POSIX") gives en_US.
        String language = appLocale.getLanguage();
        String country = appLocale.getCountry();
        StringBuilder sb = new StringBuilder(language);
        if (!TextUtils.isEmpty(country)) {
            sb.append("_");
            sb.append(country);
        }
        return sb.toString();
    }

    /**
     * Formats as code:<code>,description:<text>. For example, 3 with "invalid params" gives
     * code:3,description:invalid params, and a null description prints as null.
     */
    public static String formatErrorDescription(int code, String description) {
        StringBuilder sb = new StringBuilder("code:");
        sb.append(code);
        sb.append(",description:");
        sb.append(description);
        return sb.toString();
    }

    /**
     * Decodes the bytes with the named charset. Null data, a null encoding or an unsupported
     * encoding name each give an empty string; the last case is logged first.
     */
    public static String bytesToString(byte[] data, String encoding) {
        if (data == null) {
            return "";
        }
        if (encoding == null) {
            return "";
        }
        try {
            return new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppBrandLogger.eWithThrowable("StringUtils", "new String encode error:" + encoding, e);
            return "";
        }
    }

    /**
     * Builds one log line: the formatted current time, one space, then each argument preceded by
     * its own space, and finally a newline. Because of the two spaces, formatLogLine("a", null)
     * gives the time, two spaces, "a null" and a newline.
     */
    public static String formatLogLine(Object... args) {
        StringBuilder sb = new StringBuilder();
        sb.append(TimeUtils.formatTime(System.currentTimeMillis()));
        sb.append(" ");
        for (Object arg : args) {
            sb.append(" ");
            if (arg != null) {
                sb.append(arg);
            } else {
                sb.append("null");
            }
        }
        return sb.append("\n").toString();
    }

    /**
     * Builds a result JSON string from the API name, message and code through
     * ApiCallResult.Builder.build().
     */
    public static String buildApiResultJson(String str, String str2, int i) {
        return ApiCallResult.Builder.create(str, str2, i).build().toString();
    }

    /**
     * Extracts page_path from param only for the mp_page_load_start and mp_page_load_result
     * events. Any other event, or a missing page_path, gives an empty string.
     */
    public static String getPagePathFromEvent(String event, JSONObject param) {
        if (TextUtils.isEmpty(event)) {
            return "";
        }
        if ("mp_page_load_start".equals(event) || "mp_page_load_result".equals(event)) {
            return param.optString("page_path", "");
        }
        return "";
    }

    /**
     * Checks whether the path, without its query, appears in the app config's page list.
     * "pages/index?x=1" is looked up as "pages/index", but a '?' at index 0 is not treated as a
     * query start. A missing config or page list gives false.
     */
    public static boolean isPagePathInAppPages(String pagePath) {
        int pathWithoutQueryIndex;
        boolean result = false;
        if (TextUtils.isEmpty(pagePath)) {
            return false;
        }
        AppConfig mAppConfig = AppbrandApplicationImpl.getInst().getAppConfig();
        if (mAppConfig != null && mAppConfig.getPagePaths() != null) {
            pathWithoutQueryIndex = pagePath.indexOf("?");
            String path = pathWithoutQueryIndex > 0 ? pagePath.substring(0, pathWithoutQueryIndex) : pagePath;
            if (mAppConfig.getPagePaths().indexOf(path) >= 0) {
                result = true;
            }
        }
        return result;
    }
    /**
     * Same as buildErrorResult, except that it calls build() before toString and so returns the
     * built result's string form.
     */
    public static String buildErrorResultJson(String str, Throwable th, int i) {
        return ApiCallResult.Builder.create(str, ApiErrorUtils.describe(th), i).build().toString();
    }

    public static String buildCacheKey(String key, @NonNull LoadEvent loadEvent) {
        // The key is eventName + "@" + md5(key + signature). The same key under a different
        // event or page therefore produces a different cache entry.
        return new StringBuilder().append(loadEvent.eventName).append("@").append(StringHashUtil.hash(key + loadEvent.signature)).toString();
    }

    /**
     * Returns a video's duration as read from MediaMetadataRetriever. Empty paths, unreadable
     * files, and metadata that is missing or not a whole number all return 0, so a result of 0
     * cannot be told apart from an error.
     */
    public static int getVideoDuration(String videoFilePath) {
        if (TextUtils.isEmpty(videoFilePath)) {
            return 0;
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFilePath);
            // The metadata string is parsed with Integer.valueOf; null or non-numeric text throws
            // and is caught below.
            return Integer.valueOf(retriever.extractMetadata(9));
        } catch (Exception e) {
            AppBrandLogger.eWithThrowable("MediaEditUtil", "", e);
            return 0;
        }
    }

    /** A favorite waits for the user to sign in (it is added once the login succeeds). */
    private static volatile boolean favoriteLoginPending;

    /**
     * Sets the favorite-login flag. The field is volatile, so the new value is visible to other
     * threads at once, but setting and reading are separate steps with no atomic check-and-set.
     */
    public static void setFavoriteLoginPending(boolean pending) {
        favoriteLoginPending = pending;
    }

    /**
     * Reads the flag written by setFavoriteLoginPending.
     */
    public static boolean isFavoriteLoginPending() {
        return favoriteLoginPending;
    }
}
