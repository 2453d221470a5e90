/*
 * Rank service backed by the mini app's network layer. requestRank checks that aid, appId and
 * session are known, then posts them with a group id to the configured rank URL on a background
 * thread and maps the server's reply onto the ApiEventSink. getRank and setRank each run a
 * RankServiceTask on a background pool, named "getRankData" or "setRankData", and deliver its
 * result through a RankDataCallback.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.entity.InitParamsEntity;
import com.tt.miniapphost.report.ReportUtils;
import com.tt.miniapphost.util.JsonBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class RankService extends BaseRankService {

    public RankService(@NotNull AbstractProvider owner) {
        super(owner);
    }

    @Override
    public void requestRank(@Nullable String url, @NotNull ApiEventSink sink) {
        InitParamsEntity appInfo = AppbrandContext.getInst().getInitParams();
        // Without init params the aid becomes "", which the check below then rejects.
        String aId = appInfo != null ? appInfo.getAid() : "";
        AppInfoEntity appInfoEntity = HostInstanceHolder.getInstance().getAppInfo();
        String appId = appInfoEntity != null ? appInfoEntity.appId : "";
        // The session is looked up from the cache by appId, which may be "" at this point.
        String session = AppInfoCacheHelper.getSession(appId);
        try {
            // If any of the three is empty, the call ends here: an mp_start_error with errCode
            // 2006 is reported and logged, and the sink gets all three values through reportEvent.
            if (TextUtils.isEmpty(session) || TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId)) {
                String errorMessage = String.format("session = %s aId = %s appId = %s", session, aId, appId);
                ReportUtils.report("mp_start_error",
                        new JsonBuilder().put("errCode", 2006).build(), null,
                        new JsonBuilder().put("errMsg", errorMessage).build());
                AppBrandLogger.logError("RankServiceImpl", errorMessage);
                sink.reportEvent(session, aId, appId);
                return;
            }

            RequestParams request = new RequestParams(ApiConfig.getInstance().getRankUrl(), "POST", true);
            request.addParam("aid", aId);
            request.addParam("appid", appId);
            request.addParam("session", session);
            // The url argument is sent as group_id and may be null.
            request.addParam("group_id", url);

            // The request runs on the background pool set just below; the result string then goes
            // to the callback.
            Task task = Task.fromFunction(new TaskFunction() {
                @Override
                public Object execute() {
                    String requestResult = NetManager.getInst().request(request).getStringBody();
                    AppBrandLogger.info("RankServiceImpl", "requestResult = " + requestResult);
                    return requestResult;
                }
            });
            task.setStartAction(ThreadPools.background());
            task.subscribeWith(new Callback2.NoSuccessCallback() {
                @Override
                public void onResult(@Nullable Object result) {
                    String requestResult = (String) result;
                    try {
                        // An empty body calls onFinish. Otherwise "error" decides the outcome:
                        // {"error":0} calls onStart, {"error":3,"message":"x"} calls logEvent("x",
                        // 3), and a reply without "error" reads as -1.
                        if (!TextUtils.isEmpty(requestResult)) {
                            JSONObject result0 = new JSONObject(requestResult);
                            int errorCode = result0.optInt("error", -1);
                            if (errorCode == 0) {
                                sink.onStart();
                            } else {
                                String errorMessage = result0.optString("message");
                                sink.logEvent(errorMessage, errorCode);
                            }
                        } else {
                            sink.onFinish();
                        }
                    } catch (Exception e) {
                        AppBrandLogger.logError("RankServiceImpl", e);
                        sink.onError(e);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    AppBrandLogger.logError("RankServiceImpl", e);
                    sink.onError(e);
                }
            });
        } catch (Exception e) {
            AppBrandLogger.logError("RankServiceImpl", e);
            sink.onError(e);
        }
    }

    @Override
    public void getRank(@NotNull JSONObject param, @NotNull ResultCallback4 callback) {
        // Both rank calls return at once; the outcome reaches the callback later, from the task's
        // subscription.
        Task.fromFunction(new RankServiceTask(this, "getRankData", param)).setStartAction(
                ThreadPools.background()).subscribeWith(new RankDataCallback(this, callback));
    }

    @Override
    public void setRank(@NotNull JSONObject param, @NotNull ResultCallback4 callback) {
        Task.fromFunction(new RankServiceTask(this, "setRankData", param)).setStartAction(
                ThreadPools.background()).subscribeWith(new RankDataCallback(this, callback));
    }

}
