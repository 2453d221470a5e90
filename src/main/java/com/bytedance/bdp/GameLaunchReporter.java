/*
 * Static senders, one per launch event, each building an EventBuilder2 with fixed parameter keys
 * and sending it at once. Only reportFirstPaint also passes the app info to the builder.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.entity.AppInfoEntity;

/**
 * The game launch's events: game.js load, load result and durations, cancel, first paint,
 * permission changes and the activity's end.
 */
public final class GameLaunchReporter {
    private GameLaunchReporter() {
    }

    /**
     * The result string goes out as result_type, and the duration is sent as given, with no change
     * of unit.
     */
    public static void reportGameJsLoad(String result, long duration, String errMsg) {
        new EventBuilder2("mp_game_js_load_result").put("result_type", result).put("duration", duration)
                .put("error_msg", errMsg).send();
    }

    public static void reportLoadResult(String result, long duration, String errMsg) {
        new EventBuilder2("mp_load_result").put("result_type", result).put("duration", duration)
                .put("error_msg", errMsg).send();
    }

    /**
     * launchDuration goes out as duration and isPreloaded as is_preload; the event carries the
     * keys, not the parameter names.
     */
    public static void reportLoadDuration(long launchDuration, long installDuration, long stageDuration, String launchState,
            boolean isPreloaded, boolean isCached) {
        new EventBuilder2("mp_load_duration").put("duration", launchDuration).put("install_duration", installDuration)
                .put("stage_duration", stageDuration).put("launch_state", launchState)
                .put("is_preload", isPreloaded).put("is_cached", isCached).send();
    }

    public static void reportLaunchDuration(long duration) {
        new EventBuilder2("mp_launch_duration").put("duration", duration).send();
    }

    /**
     * Sent under the same name as reportLoadResult, mp_load_result, but with exit_type and
     * reportLoadDuration's launch-stage fields in place of error_msg.
     */
    public static void reportLoadCancel(long duration, String result, String exitType, long installDuration,
            long stageDuration, String launchState, boolean isPreloaded, boolean isCached) {
        new EventBuilder2("mp_load_result").put("result_type", result).put("duration", duration)
                .put("exit_type", exitType).put("install_duration", installDuration)
                .put("stage_duration", stageDuration).put("launch_state", launchState)
                .put("is_preload", isPreloaded).put("is_cached", isCached).send();
    }

    public static void reportFirstPaint(AppInfoEntity appInfo, String launchFrom, String launchType) {
        new EventBuilder2("mp_first_paint", appInfo).put("launch_from", launchFrom).put("launch_type", launchType).send();
    }

    public static void reportPermissionChange(boolean granted) {
        new EventBuilder2("mp_permission_change").put("all_granted", granted).send();
    }

    /**
     * Only the message is sent, with no duration or app info.
     */
    public static void reportDestroy(String msg) {
        new EventBuilder2("mp_game_destroy").put("msg", msg).send();
    }
}
