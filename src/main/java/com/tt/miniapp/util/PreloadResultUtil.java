/*
 * Keeps a preload timing record for each app id in an LRU cache and sends start and result
 * analytics events. recordPreloadStart must run first to create the record. reportResultType later
 * stamps the end time and result type, then sends a result event built by getPreloadResultJson,
 * which callers can also use on exit to add the total duration.
 */
package com.tt.miniapp.util;

import android.os.SystemClock;
import android.util.LruCache;

import com.bytedance.bdp.bdpbase.util.MicroSchemaEntity;
import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.PreloadTask;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.EventParamsHelper;
import com.tt.miniapphost.entity.PreloadInfo;
import com.tt.miniapphost.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PreloadResultUtil {

    private static LruCache<String, PreloadRecord> resultCache;

    static {
        if (resultCache == null) {
            // sizeOf returns 1, so the capacity means 150 entries; the least recently used app ids
            // are evicted, and after that no event is reported for them.
            resultCache = new LruCache<String, PreloadRecord>(150) {
                @Override
                protected int sizeOf(String key, PreloadRecord preloadRecord) {
                    return 1;
                }
            };
        }
    }

    public static JSONObject getPreloadResultJson(String mpId, boolean isExitMp) {
        JSONObject reportJsonObj = null;
        // The result is null when the id was never recorded or has been evicted.
        PreloadRecord preloadRecord = resultCache.get(mpId);
        if (preloadRecord != null) {
            reportJsonObj = new JSONObject();
            try {
                long endTime = preloadRecord.endTime;
                long duration = endTime - preloadRecord.startTime;
                // A zero duration means the end was never stamped, so elapsed time is used
                // instead: start 1000, end 1000, now 1500 gives 500.
                long preloadDuration = duration != 0 ? duration : SystemClock.uptimeMillis() - preloadRecord.startTime;
                reportJsonObj.put("total_preload_duration", preloadDuration);
                reportJsonObj.put("result_type", preloadRecord.resultType);
                // total_duration is added only for exit queries, measured from the preload start
                // to now.
                if (isExitMp) {
                    long exitEndTime = SystemClock.uptimeMillis();
                    reportJsonObj.put("total_duration", exitEndTime - preloadRecord.startTime);
                }
            } catch (JSONException e) {
                AppBrandLogger.error("PreloadResultUtil", e);
            }
        }
        return reportJsonObj;
    }

    public static void reportResultType(PreloadTask taskInfo, String resultType) {
        if (taskInfo == null) {
            return;
        }
        PreloadRecord preloadRecord = resultCache.get(taskInfo.getAppId());
        // With no record, neither the event nor the debug log is produced.
        if (preloadRecord != null) {
            preloadRecord.resultType = resultType;
            // Stamping endTime here makes the duration nonzero in the JSON read just below.
            preloadRecord.endTime = SystemClock.uptimeMillis();
            JSONObject extraJson = null;
            // Extra event params come from the app info when it is present, otherwise from the
            // schema.
            if (taskInfo.getAppInfo() != null) {
                extraJson = EventParamsHelper.fromAppInfo(null, taskInfo.getAppInfo());
            } else {
                extraJson = EventParamsHelper.fromSchema(taskInfo.getSchemaInfo());
            }
            JSONObject resultJSON = getPreloadResultJson(taskInfo.getAppId(), false);
            if (resultJSON != null) {
                new EventBuilder2("mp_preload_miniapp_result")
                        .merge(resultJSON)
                        .put("mp_id", taskInfo.getAppId())
                        .put("_param_for_special", taskInfo.getAppType() == 2 ? "micro_game" : "micro_app")
                        .merge(extraJson)
                        .send();
            }
            AppBrandLogger.debug("PreloadResultUtil", "putResulttypeToLruAndReportEvent, key:" + taskInfo.getAppId() + "  ,resultType:" + resultType);
        }
    }

    /**
     * Putting a new record replaces any earlier one for the same id, which resets its start time
     * and result type.
     */
    public static void recordPreloadStart(PreloadInfo preloadInfo) {
        String planA = preloadInfo.getAppId();
        // This timestamp is only logged; the record takes its own times from its field
        // initializers.
        long currentTimeMillis = SystemClock.uptimeMillis();
        PreloadRecord preloadRecord = new PreloadRecord();
        resultCache.put(planA, preloadRecord);
        AppBrandLogger.debug("PreloadResultUtil", "putAppidPreloadTimeToLru, key:" + planA + "  ,value:" + currentTimeMillis);
        new EventBuilder2("mp_preload_miniapp_start")
                .put("mp_id", preloadInfo.getAppId())
                .put("_param_for_special", preloadInfo.getTechType() == 2 ? "micro_game" : "micro_app")
                .merge(EventParamsHelper.fromSchema(MicroSchemaEntity.parse(preloadInfo.getSchema())))
                .put("mp_id", preloadInfo.getAppId())
                .send();
    }

    /**
     * Start and end begin equal and the result type begins empty until a result is reported.
     */
    static class PreloadRecord {
        long endTime = TimeUtil.currentTime();
        long startTime = this.endTime;
        String resultType = "";

    }
}
