/*
 * Static helpers that describe the running mini program for ad requests and map ad error codes.
 * The type and extra-info helpers read the current app info from the application singleton;
 * convertErrorCode is a plain mapping with no state.
 */
package com.bytedance.pangolin.game.ad;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdExtraUtils {

    public static String getMicroAppType() {
        return isMicroGame() ? "micro_game" : "micro_app";
    }

    /**
     * False when no app info is loaded yet.
     */
    public static boolean isMicroGame() {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        return appInfo != null && appInfo.isGame();
    }

    /**
     * Returns a JSON string. With no app info, only mp_ad_unit_id is set; a JSONException stops
     * the filling, and the fields put so far are kept.
     */
    public static String buildExtraInfo(String adUnitId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mp_ad_unit_id", adUnitId);
            AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
            if (appInfo != null) {

                jsonObject.put("mp_id", appInfo.appId);
                jsonObject.put("mp_param_for_special", AdExtraUtils.getMicroAppType());
                jsonObject.put("mp_scene", appInfo.scene);
                jsonObject.put("mp_launch_from", appInfo.launchFrom);
                jsonObject.put("mp_location", appInfo.location);
            }
        } catch (JSONException e) {

        }
        return jsonObject.toString();
    }

    // Maps ad sdk error codes to the codes reported to the mini program; unknown codes pass through
    public static int convertErrorCode(int code) {
        // Examples: -3 and -4 give 1004, 40006 gives 1001, 40020 gives 1004, 40025 and 101 to 107
        // give 1003, and -1 gives 1000. 40026 to 40028 are not listed, so they come back
        // unchanged, as does 12345.
        switch (code) {
            case -1:
            case -2:
            case -5:
            case -6:
            case -7:
            case -8:
            case -9:
            case -10:
            case -11:
            case -12:
                return 1000;
            case -3:
            case -4:
                return 1004;
            case 40000:
            case 40001:
            case 40002:
            case 40003:
            case 40004:
            case 40005:
            case 40006:
            case 40007:
            case 40008:
            case 40009:
            case 40010:
            case 40011:
            case 40012:
            case 40013:
            case 40014:
            case 40015:
            case 40016:
            case 40017:
            case 40018:
            case 40019:
            case 40021:
            case 40022:
            case 40023:
                return 1001;
            case 40025:
                return 1003;
            case 40020:
            case 40024:
                return 1004;
            case 50001:
            case 40029:
            case 60007:
                return 1000;
            case 101:
            case 104:
            case 102:
            case 105:
            case 103:
            case 106:
            case 107:
                return 1003;
            case 60001:
            case 60002:
                return 1000;
        }
        return code;
    }
}
