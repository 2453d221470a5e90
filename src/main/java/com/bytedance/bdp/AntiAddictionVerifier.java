/*
 * Talks to the health service for anti-addiction checks: it submits real-name identity data,
 * reports login and online time, and asks whether the current user is verified. Every POST is
 * built by createRequest, which stamps the app id, fixed source and platform values and a
 * per-instance sequence id. Results of submitVerifyInfo go through notifyFailure or the success
 * branch, and each one reports to AntiAddictionTracker before the callback is posted. updateTime
 * turns the server's operation code into calls on AntiAddictionManager. The isVerified cache is
 * shared by markVerified, getVerifiedCache and checkVerified.
 */
package com.bytedance.bdp;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tt.minigame.R;
import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.util.JsonBuilder;
import com.tt.miniapphost.util.ResourceUtil;

import java.util.UUID;

import org.json.JSONObject;

/**
 * - Real-name authentication
 * - Report duration
 * - Verify cache
 */
public class AntiAddictionVerifier {
    /**
     * Random prefix computed once per instance. createRequest appends the uptime to it, giving ids
     * shaped like "<hash>@<uptimeMillis>", so ids from different instances are unlikely to match.
     */
    private final String seqPrefix = String.valueOf(UUID.randomUUID()).hashCode() + "@";
    /**
     * Three states: null means unknown or expired, false is a negative answer dated by
     * verifiedTime, and true means verified. Once it is true, nothing in this class sets it back.
     */
    private Boolean isVerified;
    /**
     * Uptime at which a false answer was stored. markVerified leaves it unchanged because a true
     * value never expires.
     */
    private long verifiedTime;

    AntiAddictionVerifier() {
    }

    /**
     * Callers add host_type, uid and other fields after this. seq_id is the instance prefix
     * followed by the uptime in milliseconds.
     */
    private RequestParams createRequest(String url) {
        RequestParams param = new RequestParams(url, "POST", true);
        param.addParam("app_id", String.valueOf(HostInstanceHolder.getInstance().getAppInfo().appId));
        param.addParam("source", 2);
        param.addParam("platform_id", 2);
        param.addParam("seq_id", seqPrefix + SystemClock.uptimeMillis());
        return param;
    }

    /**
     * The tracker reports run before the null check, so a failure is logged even when there is no
     * callback. The callback is handed to ThreadUtils2.post inside a Runnable instead of being
     * called directly.
     */
    private void notifyFailure(final int resCode, String from, final VerifyCallback resCallback, String errMsg) {
        reportResult(resCallback, resCode);
        AntiAddictionTracker.reportVerifyResult(from, resCode, "fail");
        if (null == resCallback)
            return;

        ThreadUtils2.post(new Runnable() {
            @Override
            public void run() {
                resCallback.onFailed(resCode, errMsg);
            }
        }, true);
    }

    private void reportResult(VerifyCallback resCallback, int resCode) {
        // A null callback is reported with verifyFrom "normal".
        String verifyFrom = null == resCallback ? "normal" : resCallback.getVerifyFrom();
        AntiAddictionTracker.report("mp_anti_addiction_verified", resCode,
                new JsonBuilder().put("verifyFrom", verifyFrom).build()
        );
    }

    /**
     * 宿主类型，为空返回 -1，无法解析返回 0
     */
    private int getHostType() {
        String hostType = AppbrandContext.getInst().getInitParams().getAid();
        if (TextUtils.isEmpty(hostType)) {
            return -1;
        }
        try {
            // Any parse failure, such as "abc" or a number beyond int range, falls through to 0.
            // Callers reject both 0 and -1, and also any negative value, through hostType <= 0.
            return Integer.parseInt(hostType);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 提交实名信息
     *
     * @param uid            用户标识
     * @param name           身份姓名
     * @param identityNumber 身份证号
     */
    public void submitVerifyInfo(String uid,
                                 String name, String identityNumber, String verifyFrom, VerifyCallback resCallback) {
        RequestParams params = createRequest(
                "https://gms-api.bytedance.com/health/v2/update_identity_info"
        );

        int hostType = getHostType();
        // The host type must be positive and the uid non-empty. Otherwise the callback gets -3 and
        // an exception event with code 1 is reported, which is distinct from the 0 that updateTime
        // uses for its own bad input.
        if (hostType <= 0 || TextUtils.isEmpty(uid)) {
            notifyFailure(
                    -3,
                    verifyFrom,
                    resCallback,
                    ResourceUtil.getString(R.string.microapp_g_health_vi_res_exp)
            );
            AntiAddictionTracker.report(
                    "mp_anti_addiction_exception",
                    1,
                    new JsonBuilder().put("hostType", hostType).put("uid", uid).build()
            );
            return;
        }

        params.addParam("host_type", hostType);
        params.addParam("uid", uid);
        params.addParam("name", name);
        params.addParam("identity_number", identityNumber);

        // Synchronous request. An empty body counts as a network failure with -2, and a body that
        // is not JSON gets -1 with the same message.
        String res = NetManager.getInstance().request(params).getBody();
        if (TextUtils.isEmpty(res)) {
            notifyFailure(
                    -2, verifyFrom,
                    resCallback, ResourceUtil.getString(R.string.microapp_g_health_vi_res_network)
            );
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(res);
        } catch (Exception e) {
            AppBrandLogger.error("Anti-RequestHelper", "submitVerifyInfo: data not json", e);
            notifyFailure(
                    -1, verifyFrom,
                    resCallback, ResourceUtil.getString(R.string.microapp_g_health_vi_res_network)
            );
            return;
        }
        // optInt returns 0 when code is missing, so a JSON body without a code field takes the
        // success path.
        int code = jsonObject.optInt("code");
        if (code == 0) {
            reportResult(resCallback, 0);
            AntiAddictionTracker.reportVerifyResult(verifyFrom, 0, "success");

            // On success the callback is posted first. Then the uid is saved and the cache is
            // marked, so later getVerifiedCache calls return true without a network query.
            if (null != resCallback) {
                ThreadUtils2.post(new CallbackRunnable(this, resCallback), true);
            }
            // 存储当前验证信息
            UserVerifiedHelper.saveVerified(uid);
            markVerified();
            return;
        }
        // 50001 and 50006 get their own messages. Any other non-zero code gets the generic message
        // and is still passed on as resCode.
        if (50001 == code) {
            notifyFailure(
                    code, verifyFrom,
                    resCallback, ResourceUtil.getString(R.string.microapp_g_health_vi_card_ill)
            );
            return;
        }
        if (50006 == code) {
            notifyFailure(
                    code, verifyFrom,
                    resCallback, ResourceUtil.getString(R.string.microapp_g_health_vi_res_failed)
            );
            return;
        }

        notifyFailure(
                code, verifyFrom,
                resCallback, ResourceUtil.getString(R.string.microapp_g_health_vi_res_other)
        );
    }

    /**
     * @param updateType 1:上报登录 2:上报在线时长
     * @param duration   时长
     */
    public void updateTime(int updateType, long duration) {
        RequestParams params = createRequest(
                "https://gms-api.bytedance.com/health/v2/update_time"
        );

        // The device id must be present and must not be the literal "0" or "null", in any case.
        // Otherwise only an exception event with code 0 is reported and no request is sent.
        int hostType = getHostType();
        String did = DeviceUtils.getDeviceId();
        if (hostType <= 0 || TextUtils.isEmpty(did)
                || "0".equalsIgnoreCase(did)
                || "null".equalsIgnoreCase(did)) {
            AntiAddictionTracker.report(
                    "mp_anti_addiction_exception",
                    0,
                    new JsonBuilder().put("hostType", hostType).put("did", did).build()
            );
            return;
        }
        params.addParam("host_type", hostType);
        params.addParam("did", did);

        String uid = null;
        UserInfo2 userInfo = AppInfoManager.getUserInfo();
        // uid is sent only for a logged-in user with a non-empty id. It is also kept so that a
        // login report can save it at the end.
        if (userInfo.isLogin) {
            uid = userInfo.userId;
            if (!TextUtils.isEmpty(uid)) {
                params.addParam("uid", uid);
            }
        }

        // Any updateType other than 1 is sent as 2.
        params.addParam("update_type", 1 == updateType ? 1 : 2);
        // 登录时不上报时长
        params.addParam(
                "duration",
                1 == updateType ? 0 : duration
        );
        // 时间戳 单位秒
        params.addParam("timestamp", System.currentTimeMillis() / 1000);

        // In this method failures are only logged: there is no callback, and the manager is not
        // told.
        String res = NetManager.getInstance().request(params).getBody();
        if (TextUtils.isEmpty(res)) {
            AppBrandLogger.warn("Anti-RequestHelper", "updateTime: empty data");
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(res);
        } catch (Exception e) {
            AppBrandLogger.error("Anti-RequestHelper", "updateTime: data not json", e);
            return;
        }
        int code = jsonObject.optInt("code");
        // jsonObject is reused to hold the data object. A non-zero code or missing data ends
        // processing.
        jsonObject = jsonObject.optJSONObject("data");
        if (code != 0 || null == jsonObject) {
            AppBrandLogger.warn("Anti-RequestHelper", "updateTime: error data");
            return;
        }

        // A missing operation defaults to 0 and reaches onNormalUpdate. -1 opens anti-addiction
        // and then carries on, so it also ends in onNormalUpdate. 2 and 3 show the tip tagged
        // "single", 4 shows the tip tagged "time", and 5 exits; each of these returns early.
        int operation = jsonObject.optInt("operation", 0);
        if (operation == -1) {
            AntiAddictionManager.getInstance().openAntiAddiction();
        }
        if (operation == 2 || operation == 3) {
            String tip = ResourceUtil.getResourceString(R.string.microapp_g_health_ot_desc_1);
            AntiAddictionManager.getInstance().showTimeLimitTip(tip, "single");
            return;
        }
        if (operation == 4) {
            String tip = ResourceUtil.getResourceString(R.string.microapp_g_health_ot_desc_2);
            AntiAddictionManager.getInstance().showTimeLimitTip(tip, "time");
            return;
        }
        if (operation == 5) {
            AntiAddictionManager.getInstance().exitWithReason(
                    "duration", null
            );
            return;
        }

        AppBrandLogger.info("Anti-RequestHelper", "updateTime: need not handle");
        AntiAddictionManager.getInstance().onNormalUpdate();
        // The uid is saved only for a login report with a known uid that no limiting operation cut
        // short.
        if (1 == updateType && !TextUtils.isEmpty(uid)) {
            // 存储当前验证信息
            UserVerifiedHelper.saveVerified(uid);
        }
    }

    /**
     * 实名缓存结果
     */
    public synchronized Boolean getVerifiedCache() {
        // A true result is kept indefinitely. A false or null result is cleared after 1.5 times
        // intervalMs. For example, an interval of 60000 gives 90000.
        if (Boolean.TRUE.equals(isVerified)) {
            return true;
        }
        // 清理过期数据 缓存时间 1.5 * intervalMs
        long cacheTime = (long) (AntiAddictionManager.getInstance().getConfig().intervalMs * 1.5);
        long resultExpiredTime = verifiedTime;
        // Uses uptime, which is unaffected by wall-clock changes. A false answer stored at uptime
        // 10000 with a 90000 cache time is cleared once uptime passes 100000.
        if (SystemClock.uptimeMillis() - resultExpiredTime > cacheTime) {
            isVerified = null;
            AppBrandLogger.info("Anti-RequestHelper", "clean cache: IsUserVerified");
        }
        return isVerified;
    }

    /**
     * Sets the flag only. verifiedTime is left alone because a true value never expires.
     */
    public synchronized void markVerified() {
        isVerified = true;
    }

    /**
     * 查询实名状态
     */
    @Nullable
    public JSONObject checkVerified(String hostType, String did, String sessionId) {
        // A cached true returns early with a response shaped like the server's, with errcode 0 and
        // data.isVerified true. A cached false does not, so the server is asked again.
        if (Boolean.TRUE.equals(getVerifiedCache())) {
            return new JsonBuilder()
                    .put("errcode", 0)
                    .put("data",
                            new JsonBuilder().put("isVerified", true).build()
                    ).build();
        }

        // Empty arguments fall back to the host aid, the current app id and the session stored for
        // that id. If any value is still empty, the method returns null without a request.
        if (TextUtils.isEmpty(hostType)) {
            hostType = AppbrandContext.getInst().getInitParams().getAid();
        }

        if (TextUtils.isEmpty(did)) {
            did = HostInstanceHolder.getInstance().getAppInfo().appId;
        }

        if (TextUtils.isEmpty(sessionId)) {
            sessionId = AppInfoCacheHelper.getSessionId(did);
        }

        if (TextUtils.isEmpty(hostType)
                || TextUtils.isEmpty(did)
                || TextUtils.isEmpty(sessionId)
        ) {
            return null;
        }

        // When offline it returns __error__ 3, and if the request or parsing throws it returns
        // __error__ -2. Neither object carries an errcode field.
        if (!com.bytedance.bdp.bdpbase.util.NetUtil.isNetworkAvailable(AntiAddictionManager.getInstance().getHost().getContext())) {
            return new JsonBuilder()
                    .put("__error__", 3)
                    .build();
        }
        // Query string: app_id comes from did, then session_id, and aid comes from hostType.
        StringBuilder sb = new StringBuilder(
                ApiConfig.getInstance().getVerifiedInfoUrl()
        )
                .append("?app_id=").append(did)
                .append("&session_id=").append(sessionId)
                .append("&aid=").append(hostType);
        try {
            String res = NetManager.getInstance().get(sb.toString()).getBody();
            // A null or empty body makes the JSONObject constructor throw. That is caught below
            // and yields __error__ -2.
            JSONObject jsonObject = new JSONObject(res);
            if (jsonObject.optInt("errcode") == 0) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    boolean isVerified = dataObject.optBoolean("isVerified");
                    // A false answer is stored with the current uptime so that getVerifiedCache
                    // can expire it. A true answer goes through markVerified. Either way the
                    // server's JSON is returned unchanged.
                    if (!isVerified) {
                        this.isVerified = false;
                        this.verifiedTime = SystemClock.uptimeMillis();
                    } else {
                        markVerified();
                    }
                }
            }
            AppBrandLogger.info("Anti-RequestHelper", "request verified info:", jsonObject);
            return jsonObject;
        } catch (Throwable e) {
            AppBrandLogger.warn("Anti-RequestHelper", "request verified failed", e);
            return new JsonBuilder()
                    .put("__error__", -2)
                    .build();
        }
    }

    /**
     * Implemented by callers of submitVerifyInfo. getVerifyFrom is read each time a result is
     * reported.
     */
    public interface VerifyCallback {
        void onSuccess();

        void onFailed(int code, String errMsg);

        String getVerifyFrom();
    }
}
