/*
 * Sends one "mp_launch_result" event per call, built key by key through the event builder.
 */
package com.tt.miniapphost;

import com.bytedance.bdp.EventBuilder2;

/**
 * Reports how an app launch ended: which app, from where, how long it took, and its result.
 */
public final class LaunchEventReporter {
    private LaunchEventReporter() {
    }

    public static void reportLaunchResult(String appId, String versionType, String launchFrom, String scene,
            boolean isGame, long duration, String resultType, String errMsg) {
        // Each key takes one argument as given; isGame becomes "micro_game" or "micro_app", as in
        // the other event helpers.
        new EventBuilder2("mp_launch_result")
                .put("app_id", appId)
                .put("version_type", versionType)
                .put("launch_from", launchFrom)
                .put("scene", scene)
                .put("_param_for_special", isGame ? "micro_game" : "micro_app")
                .put("duration", duration)
                .put("result_type", resultType)
                .put("error_msg", errMsg)
                .send();
    }
}
