/*
 * Works out which ad code id a video ad should load and hands it to a subclass through onCodeId.
 * prepareAd refreshes the user's uid config and then calls fetchCodeId. That method either uses a
 * codeId passed in the ad's params or asks the server with an HTTP GET. A server reply, a network
 * failure or a parse error ends in dispatchCodeId, which posts onCodeId to the UI thread and uses
 * the configured exciting-video id when no usable id comes back. handleError and retryCount let a
 * subclass retry a failed load once with that fallback id.
 */
package com.bytedance.pangolin.game.ad;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.appbase.service.protocol.ad.model.AdModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.pangolin.game.EndpointUrls;
import com.bytedance.pangolin.game.SdkConfigStore;
import com.bytedance.pangolin.game.user.EPUserInfoManager;
import com.bytedance.pangolin.game.user.UserInfo;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ad.base.AdEventSender;
import com.tt.miniapp.ad.manager.GameAdManager;
import com.tt.miniapp.ad.manager.GameAdManager.GameAdHost;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AdController {
    private static final String TAG = "tma_empower_ad";

    protected final GameAdHost host;
    protected final GameAdManager adManager;

    public AdController(GameAdManager adManager, GameAdHost host) {
        this.adManager = adManager;
        this.host = host;
    }

    public AdEventSender getAppContext() {
        return host.getAppContext();
    }

    /**
     * Called with the chosen id, either on the UI thread through dispatchCodeId or on the thread
     * that called fetchCodeId when the params carry a codeId or building the request threw.
     */
    protected abstract void onCodeId(AdModel adModel, int rewardAmount, String codeId);


    /**
     * Runs on the HTTP client's worker thread. A 200 reply is parsed as JSON; a non-zero base_resp
     * status is only logged, and the code_id under data is still used. Any other status, an empty
     * code_id, or an exception while parsing ends in the fallback id, for instance when base_resp
     * or data is absent.
     */
    private void handleResponse(Response response, AdModel adModel, int rewardAmount) {
        try {
            // A null response or body returns without dispatching, so onCodeId is not called for
            // this request.
            if (response == null) {
                Logger.e(TAG, "response == null");
                return;
            }
            int code = response.code();

            if (response.body() == null) {
                Logger.e(TAG, "response.body() ==null");
                return;
            }
            String result = response.body().string();
            if (code == 200) {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject baseResp = jsonObject.getJSONObject("base_resp");
                if (baseResp.getInt("status") != 0) {
                    Logger.e(TAG, "message=" + baseResp.getString("message"));
                }

                JSONObject data = jsonObject.optJSONObject("data");
                String codeId = data.optString("code_id");

                if (TextUtils.isEmpty(codeId)) {
                    Logger.e(TAG, "codeId为null，走兜底");
                    dispatchCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
                } else {
                    dispatchCodeId(adModel, rewardAmount, codeId);
                }
            } else {
                Logger.e(TAG, result);
                dispatchCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "exception:" + e.getMessage());
            dispatchCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
        }
    }

    /**
     * Here onCodeId runs on the activity's UI thread; with no activity the id is dropped and
     * onCodeId is not called.
     */
    private void dispatchCodeId(AdModel adModel, int rewardAmount, String codeId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Logger.e(TAG, "getActivity()==null");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "codeId:" + codeId);
                onCodeId(adModel, rewardAmount, codeId);
            }
        });
    }

    /**
     * Counts fallback retries for the current load; requestVideoAdWithOrientation and a successful
     * load set it back to 0.
     */
    protected int retryCount = 0;

    /**
     * Example: a load with code id A fails with 40006 and the fallback id is B, so retryCount
     * becomes 1, which is below 2, and onCodeId retries with B. If B also fails with 40006, codeId
     * now equals B, so the else branch reports the failure. Any other code is reported at once,
     * mapped through convertErrorCode, with the raw code and msg in the message.
     */
    protected void handleError(int code, AdModel adModel, int rewardAmount, String codeId, String msg) {
        // On 40006 retry once with the configured fallback code id
        if (40006 == code && !TextUtils.isEmpty(SdkConfigStore.INSTANCE.getExcitingVideoId())
                && !TextUtils.equals(SdkConfigStore.INSTANCE.getExcitingVideoId(), codeId)) {
            if (++retryCount < 2) {
                onCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
            } else {
                adModel.notifyFail(AdExtraUtils.convertErrorCode(code), "" + code + ":" + msg);
                AdStatsReporter.reportVideoStatus(code, false);
            }
        } else {
            adModel.notifyFail(AdExtraUtils.convertErrorCode(code), "" + code + ":" + msg);
            AdStatsReporter.reportVideoStatus(code, false);
        }
    }

    /**
     * rewardAmount is passed through unchanged to onCodeId; refreshUidConfig runs synchronously
     * before the code-id lookup starts.
     */
    protected void prepareAd(AdModel adModel, int rewardAmount) {
        refreshUidConfig();
        fetchCodeId(adModel, rewardAmount);
    }

    /**
     * With no user info, nothing is updated.
     */
    public void refreshUidConfig() {
        UserInfo userInfo = EPUserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            EPUserInfoManager.updateUidConfig(userInfo.userId);
        }
    }

    protected void fetchCodeId(AdModel adModel, int rewardAmount) {
        try {
            AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
            String scope = adModel.adUnitId;
            String appId = SdkConfigStore.INSTANCE.getAppId();

            String entry = appInfo.appId;
            String siteId = SdkConfigStore.INSTANCE.getSiteId();
            JSONObject optionParams = adModel.params;
            String activityId = "";
            // A codeId in the params skips the request and calls onCodeId synchronously on the
            // calling thread.
            if (optionParams != null) {
                String codeId = optionParams.optString("codeId");
                if (!TextUtils.isEmpty(codeId)) {
                    onCodeId(adModel, rewardAmount, codeId);
                    return;
                } else {
                    Logger.e(TAG, "codeId == null");
                }

                // optInt yields 0 when activity_id is missing, so both 0 and absent leave the
                // parameter out; for example, 12 appends &activity_id=12.
                int activityIdInt = optionParams.optInt("activity_id");
                if (activityIdInt != 0) {
                    activityId = "&activity_id=" + activityIdInt;
                }
            }

            String baseUrl = EndpointUrls.getBaseUrl();
            // The values are appended to the query as they are.
            String request = baseUrl + "/alralin/openapi/v1/gamification/code?ad_unit_id=" + scope + "&app_id=" + appId + "&mp_id=" + entry + "&site_id=" + siteId + activityId;
            Logger.d(TAG, "url:" + request);
            // Both callbacks run on the HTTP client's worker thread, not the UI thread.
            AdHttpClient.INSTANCE.get(request, new AdHttpCallback() {
                @Override
                public void onFailure(IOException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "http onFailure");
                    dispatchCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
                }

                @Override
                public void onResponse(Response response) {
                    handleResponse(response, adModel, rewardAmount);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "exception:" + e.getMessage());
            // Unlike the network paths, this calls onCodeId directly on the current thread.
            onCodeId(adModel, rewardAmount, SdkConfigStore.INSTANCE.getExcitingVideoId());
        }
    }

    protected void resetRetryCount() {
        retryCount = 0;
    }

    public FragmentActivity getActivity() {
        return host.getActivity();
    }

}
