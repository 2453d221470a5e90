/*
 * Holds red-dot promotion data parsed from a JSON string and writes it back in the same JSON
 * shape. parse reads the red_dot bit flags and the entry under key "1" of red_dot_infos, then
 * marks the result valid. Empty input returns the shared EMPTY instance, whose valid flag is
 * false. toString writes every field back, including __TS__, so its output can be parsed again
 * with the timestamp kept.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapphost.util.JsonBuilder;

import org.json.JSONObject;

public class RedDotInfo {

    public boolean valid;
    public boolean hasRedDot;
    public String slogan;
    public String title;
    public String bannerAddress;
    public String targetAppId;
    public String targetAddress;
    public long timestamp;
    public int duration = 0;

    /**
     * Shared instance returned by parse for empty input and by getEmpty. Its valid flag stays
     * false.
     */
    private static RedDotInfo EMPTY = new RedDotInfo();

    public static RedDotInfo parse(String redDotStr) {
        if (TextUtils.isEmpty(redDotStr)) {
            return EMPTY;
        }

        JSONObject json = new JsonBuilder(redDotStr).build();

        String appId = null;
        String address = null;
        String bannerAddress = null;
        String slogan = null;
        boolean hasRedDot;
        int duration = 0;
        RedDotInfo redDotInfo = new RedDotInfo();

        int redDot = json.optInt("red_dot", 0);
        JSONObject redDotInfos = json.optJSONObject("red_dot_infos");
        if (null != redDotInfos) {
            JSONObject iosRedDotInfos = redDotInfos.optJSONObject(String.valueOf(1));
            if (null != iosRedDotInfos) {
                appId = iosRedDotInfos.optString("target_appId");
                address = iosRedDotInfos.optString("target_address");
                bannerAddress = iosRedDotInfos.optString("banner_picture_address");
                slogan = iosRedDotInfos.optString("slogan", "");
                duration = iosRedDotInfos.optInt("duration", 0);
            }
        }

        // Only bit 0 of red_dot counts: a value of 3 gives true and 2 gives false.
        hasRedDot = (redDot & 0x01) != 0;
        redDotInfo.hasRedDot = hasRedDot;
        redDotInfo.slogan = slogan;
        redDotInfo.duration = duration;
        redDotInfo.targetAppId = appId;
        redDotInfo.targetAddress = address;
        redDotInfo.bannerAddress = bannerAddress;
        // A red dot with neither a target app id nor a slogan is switched off. optString yields ""
        // for missing keys, so absent fields count as empty.
        if (TextUtils.isEmpty(appId) && TextUtils.isEmpty(redDotInfo.slogan)) {
            redDotInfo.hasRedDot = false;
        }
        // Falls back to the current time when __TS__ is absent.
        redDotInfo.timestamp = json.optLong("__TS__", System.currentTimeMillis());
        redDotInfo.valid = true;

        return redDotInfo;
    }

    private RedDotInfo() {
    }

    public static RedDotInfo getEmpty() {
        return EMPTY;
    }

    /**
     * Unlike EMPTY, this is a fresh instance stamped with the current time. Its valid flag stays
     * false.
     */
    public static RedDotInfo createWithTimestamp() {
        RedDotInfo redDotInfo = new RedDotInfo();
        redDotInfo.timestamp = System.currentTimeMillis();
        return redDotInfo;
    }

    @Override
    @NonNull
    public String toString() {
        JsonBuilder builder = new JsonBuilder();
        // slogan is written both at the top level and inside the entry, but parse reads only the
        // inner one.
        builder.put("red_dot", hasRedDot ? 1 : 0);
        builder.put("slogan", slogan);
        builder.put("__TS__", timestamp);
        JsonBuilder infos = new JsonBuilder();
        JsonBuilder info = new JsonBuilder();
        info.put("slogan", slogan);
        info.put("banner_picture_address", bannerAddress);
        info.put("target_appId", targetAppId);
        info.put("target_address", targetAddress);
        info.put("duration", duration);
        infos.put(String.valueOf(1), info.build());
        builder.put("red_dot_infos", infos.build());
        return builder.build().toString();
    }
}
