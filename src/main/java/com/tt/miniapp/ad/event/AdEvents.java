/*
 * Static helpers that report ad lifecycle analytics through AdEventBuilder, each under a fixed
 * event name. A null string argument becomes an empty string, so every key is always present in
 * the params.
 */
package com.tt.miniapp.ad.event;

import com.tt.miniapp.ad.base.AdEventSender;

public class AdEvents {

    public static void reportAdCreate(AdEventSender sender, String adType, String adUnitId) {
        AdEventBuilder.of(sender)
                .setEventName("mp_app_ad_create")
                .put("ad_type", adType == null ? "" : adType)
                .put("ad_unit_id", adUnitId == null ? "" : adUnitId)
                .send();
    }

    /**
     * result_type is always "fail", so this helper fits only failed creations; errCode is stored
     * as a number, not as text.
     */
    public static void reportAdCreateResult(AdEventSender sender, String adType, String adUnitId, int errCode, String errMsg) {
        AdEventBuilder.of(sender)
                .setEventName("mp_app_ad_create_result")
                .put("ad_type", adType == null ? "" : adType)
                .put("ad_unit_id", adUnitId == null ? "" : adUnitId)
                .put("result_type", "fail")
                .put("err_code", errCode)
                .put("err_msg", errMsg == null ? "" : errMsg)
                .send();
    }

    /**
     * Records one operation on a video ad, with the operation type alongside the ad unit id.
     */
    public static void reportVideoAdOperate(AdEventSender sender, String adUnitId, String operationType) {
        AdEventBuilder.of(sender)
                .setEventName("mp_video_ad_operate")
                .put("ad_unit_id", adUnitId == null ? "" : adUnitId)
                .put("operation_type", operationType == null ? "" : operationType)
                .send();
    }

}
