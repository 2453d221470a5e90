/*
 * Static helpers for the more-games flow: a ticket source string is hashed into a ticket, launch
 * builds a schema for the target app and asks the AppServiceFactory service to start it, and
 * requestMoreGamesInfo posts the ticket to the game service with headers from buildHeaders.
 * Failures come back as a returned message or text added to an error builder, not as exceptions.
 */
package com.bytedance.bdp;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * The more-games box's work with the game center: tickets, launching a game or the center, the
 * center's requests to the game service.
 */
public final class MoreGameUtils {
    private static final String TAG = "_MG_Utils";
    private static final String GAME_SERVICE = "https://i.gameservice.example/ttg_backend/";
    /**
     * launch returns this on success and isLaunchSucceeded compares against it, so any other
     * string is a failure reason.
     */
    private static final String LAUNCH_OK = "ok";

    private MoreGameUtils() {
    }

    /** What a ticket stands for: the game center, the app opening it, and when. */
    public static String createTicketSource(Context context, String gameCenterId) {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        String appId = appInfo != null ? appInfo.appId : "";
        // The fields are joined by pipes, as in center|app|millis|uuid. The app part is empty when
        // no app info is present, and the timestamp and UUID make every source different.
        return gameCenterId + "|" + appId + "|" + System.currentTimeMillis() + "|" + UUID.randomUUID();
    }

    /** The ticket of a source: its SHA-256, in hex. */
    public static String createTicket(String source) {
        try {
            // SHA-256 gives 32 bytes, so a ticket is 64 lowercase hex characters; %02x writes
            // negative bytes unsigned, so -1 becomes "ff".
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // If SHA-256 cannot be obtained, a random 32-character hex string without dashes is
            // returned instead.
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * Opens the app (a game or the game center) from the host app, with the extra data given.
     * Answers "ok", or why it could not.
     */
    public static String launch(AppInfoEntity hostAppInfo, AppInfoEntity appInfo, JSONObject extra, boolean fromBox) {
        // The checks run in this order, a missing target and then a blocked jump, before any work
        // is done.
        if (appInfo == null || TextUtils.isEmpty(appInfo.appId)) {
            return "no app to launch";
        }
        if (isJumpBlocked()) {
            return "jump blocked";
        }
        Map<String, Object> extraMap = new HashMap<>();
        // Every key of extra is copied. from_app_id is put afterwards, so the host's app id
        // replaces any value extra had under that key.
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extraMap.put(key, extra.opt(key));
            }
        }
        if (hostAppInfo != null) {
            extraMap.put("from_app_id", hostAppInfo.appId);
        }
        // Games open under the game host, and everything else under the app host.
        MicroSchemaEntity schema = new MicroSchemaEntity.Builder()
                .setAppId(appInfo.appId)
                .setHost(appInfo.isGame() ? MicroSchemaEntity.Host.MICROGAME : MicroSchemaEntity.Host.MICROAPP)
                .versionType(MicroSchemaEntity.VersionType.fromString(appInfo.versionType))
                .extraParams(extraMap)
                .build();
        ExtraParams params = new ExtraParams();
        params.put("key_from_more_game_box", fromBox);
        AppServiceFactory factory = PluginManager.getInstance().getService(AppServiceFactory.class);
        if (factory == null) {
            return "app service not found";
        }
        // Success only means the factory made a service; a null service gives "launch fail".
        return factory.createService(schema.toSchema(), params, null) != null ? LAUNCH_OK : "launch fail";
    }

    public static boolean isLaunchSucceeded(String launchResult) {
        return LAUNCH_OK.equals(launchResult);
    }

    /** No jump while the running app is already jumping away. */
    public static boolean isJumpBlocked() {
        return AppbrandApplicationImpl.getInst().isJumpingOut();
    }

    /** Headers of the game service's requests: the host app, the game center and this device. */
    public static Map<String, String> buildHeaders(Context context, String gameCenterHostId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Game-Center-Id", gameCenterHostId != null ? gameCenterHostId : "");
        // Missing values become empty strings, so every header is always present.
        headers.put("X-Device-Id", DeviceUtils.getDeviceId() != null ? DeviceUtils.getDeviceId() : "");
        headers.put("X-Package-Name", context != null ? context.getPackageName() : "");
        return headers;
    }

    /** An app's id, name and icon from its JSON; null when it does not parse. */
    public static AppInfoEntity parseAppInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            AppInfoEntity appInfo = new AppInfoEntity();
            // Missing keys become empty strings through optString; null comes back only for empty
            // input or text that is not a JSON object.
            appInfo.appId = object.optString("appId");
            appInfo.appName = object.optString("appName");
            appInfo.icon = object.optString("icon");
            return appInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The more-games info of a game for the game center holding its ticket: the "data" of the
     * answer, or null with the reason added to error.
     */
    public static JSONObject requestMoreGamesInfo(String appId, String ticket, Map<String, String> headers, StringBuilder error) {
        try {
            RequestParams request = new RequestParams(GAME_SERVICE + "more_games_info", "POST", true);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            request.addParam("app_id", appId);
            request.addParam("ticket", ticket);
            String body = NetManager.getInst().request(request).getBody();
            if (TextUtils.isEmpty(body)) {
                error.append("empty response");
                return null;
            }
            JSONObject answer = new JSONObject(body);
            // An answer without an error field counts as -1 and fails, so only an explicit 0
            // succeeds.
            if (answer.optInt("error", -1) != 0) {
                error.append(answer.optString("message", "request fail"));
                return null;
            }
            JSONObject data = answer.optJSONObject("data");
            // A successful answer without data still returns null, with "no data" added to error.
            if (data == null) {
                error.append("no data");
            }
            return data;
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "requestMoreGamesInfo", e);
            // An exception without a message appends the text "null".
            error.append(e.getMessage());
            return null;
        }
    }
}
