/*
 * Carries the app-download details of an ad as public fields. parse checks a JSON payload against
 * a fixed list of key and type specs. fromJson copies the same snake_case keys into the camelCase
 * fields without checking them, so callers use parse first when they need strict types. The source
 * JSON is also kept in originalJson.
 */
package com.bytedance.bdp;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class AdAppInfo {


    public JSONObject originalJson;

    public long cid;

    public String appName;

    public String packageName;

    public String sourceAvatar;

    public String downloadUrl;

    public String openUrl;

    public String quickAppUrl;

    public String microAppUrl;

    public String webUrl;

    public String webTitle;

    public int autoOpen;

    public int downloadMode;

    public String logExtra;

    public String eventTag;

    public JSONObject extra;

    public int downloadToken;

    public String currentMicroAppId;

    /**
     * Validates with requiredForJsapi set to true, which makes cid, app_name, package_name and
     * download_url mandatory.
     */
    public static JsonFieldSpec parse(JSONObject data) {
        return buildSchema(data, true);
    }

    @Nullable
    static JsonFieldSpec buildSchema(JSONObject data, boolean requiredForJsapi) {
        ArrayList<JsonFieldSpec> fieldSpecs = new ArrayList<>();
        fieldSpecs.add(new JsonFieldSpec("cid", Number.class, requiredForJsapi));
        fieldSpecs.add(new JsonFieldSpec("app_name", String.class, requiredForJsapi));
        fieldSpecs.add(new JsonFieldSpec("package_name", String.class, requiredForJsapi));
        fieldSpecs.add(new JsonFieldSpec("source_avatar", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("download_url", String.class, requiredForJsapi));
        fieldSpecs.add(new JsonFieldSpec("open_url", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("quick_app_url", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("micro_app_url", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("web_url", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("web_title", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("auto_open", Number.class, false));
        fieldSpecs.add(new JsonFieldSpec("download_mode", Number.class, false));
        // Validated as a String, matching fromJson, which reads log_extra with optString.
        fieldSpecs.add(new JsonFieldSpec("log_extra", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("event_tag", String.class, false));
        fieldSpecs.add(new JsonFieldSpec("extra", JSONObject.class, false));
        fieldSpecs.add(new JsonFieldSpec("download_token", Number.class, false));
        return JsonFieldSpec.findInvalidField(data, fieldSpecs);
    }

    /**
     * A null input gives null. The opt getters do not throw on absent keys: numeric fields fall
     * back to 0 and extra to null, so an empty JSON object still yields an instance.
     */
    public static AdAppInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdAppInfo adAppInfo = new AdAppInfo();
        // When the payload wraps an earlier one under __original_json__, that inner object is kept
        // as originalJson; otherwise the payload itself is kept.
        if (json.has("__original_json__")) {
            adAppInfo.originalJson = json.optJSONObject("__original_json__");
        } else {
            adAppInfo.originalJson = json;
        }
        adAppInfo.cid = json.optLong("cid");
        adAppInfo.appName = json.optString("app_name");
        adAppInfo.packageName = json.optString("package_name");
        adAppInfo.sourceAvatar = json.optString("source_avatar");
        adAppInfo.downloadUrl = json.optString("download_url");
        adAppInfo.openUrl = json.optString("open_url");
        adAppInfo.quickAppUrl = json.optString("quick_app_url");
        adAppInfo.microAppUrl = json.optString("micro_app_url");
        adAppInfo.webUrl = json.optString("web_url");
        adAppInfo.webTitle = json.optString("web_title");
        adAppInfo.autoOpen = json.optInt("auto_open");
        adAppInfo.downloadMode = json.optInt("download_mode");
        adAppInfo.logExtra = json.optString("log_extra");
        adAppInfo.eventTag = json.optString("event_tag");
        adAppInfo.extra = json.optJSONObject("extra");
        adAppInfo.downloadToken = json.optInt("download_token");
        // Read from a double-underscore key that buildSchema does not validate.
        adAppInfo.currentMicroAppId = json.optString("__current_micro_app_id__");
        return adAppInfo;
    }
}
