/*
 * Runs one leaderboard request for the current mini app and returns the response body as a String.
 * "getRankData" sends a GET to the rank URL with session, aid, appid, the first rank scope from
 * the app's extra JSON, key and cloudStorageKeyList in the query string. "setRankData" POSTs aid,
 * appid and session plus the whole params object and the full rankScopes array. Any other action
 * sends nothing and returns an empty string.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.InitParamsEntity;

class RankServiceTask implements TaskFunction {
    /**
     * Only checked for null before each request; none of its methods are called here.
     */
    final RankService host;
    final String action;
    /**
     * The caller's JSON arguments: the GET reads key and cloudStorageKeyList from them, and the
     * POST sends them whole as "data".
     */
    final JSONObject params;

    @Override
    public Object execute() {
        // Returned unchanged when the action matches neither branch.
        String requestResult = "";
        if (TextUtils.equals(action, "getRankData")) {// 获取排行榜
            NetManager netManager = NetManager.getInstance();
            // Throws NullPointerException when no host was given, before any URL or request is
            // built.
            Objects.requireNonNull(host);
            StringBuilder builder = new StringBuilder(ApiConfig.getInstance().getRankUrl());
            // Defaults stay empty so the query string is still complete when params or the app's extra
            // lack these fields.
            String key = "";
            JSONArray cloudStorageKeyList = null;
            String scopeType = "";
            String scopeToken = "";
            try {
                key = params.optString("key");
                cloudStorageKeyList = params.optJSONArray("cloudStorageKeyList");
                if (!TextUtils.isEmpty(AppbrandContext.getInstance().getAppInfo().extra)) {
                    JSONArray rankScopes = new JSONObject(AppbrandContext.getInstance().getAppInfo().extra)
                            .optJSONArray("rankScopes");
                    // Only the first entry is read. With two scopes, for example, the second one's
                    // scopeType and scopeToken never reach the URL.
                    if (rankScopes != null && rankScopes.length() > 0) {
                        JSONObject scope = rankScopes.optJSONObject(0);
                        scopeType = scope.optString("scopeType");
                        scopeToken = scope.optString("scopeToken");
                    }
                }
            } catch (JSONException e) {
                // A malformed extra is logged and the request still goes out with empty scope
                // values.
                AppBrandLogger.error("RankServiceImpl", "getRankDataRequestUrl json fail", e);
            }
            String session = AppInfoCacheHelper.getSession(AppbrandContext.getInstance().getAppInfo().appId);
            builder.append("?session=");
            builder.append(session);
            builder.append("&aid=");
            InitParamsEntity hostInfo = AppbrandContext.getInst().getInitParams();
            // "-1" is sent when the host supplied no init params.
            builder.append(hostInfo != null ? hostInfo.getAid() : "-1");
            builder.append("&appid=");
            builder.append(AppbrandContext.getInstance().getAppInfo().appId);
            builder.append("&scopeType=");
            builder.append(scopeType);
            builder.append("&scopeToken=");
            builder.append(scopeToken);
            builder.append("&key=");
            builder.append(key);
            builder.append("&cloudStorageKeyList=");
            // append(Object) writes the array's JSON text, or the word null when the list was
            // absent, giving "&cloudStorageKeyList=null".
            builder.append(cloudStorageKeyList);
            String requestUrl = builder.toString();
            // the session is masked so that it does not end up in the log
            AppBrandLogger.info("RankServiceImpl", "requestUrlStringBuilder.toString() == ",
                    TextUtils.isEmpty(session) ? requestUrl : requestUrl.replace(session, "***"));
            requestResult = netManager.get(requestUrl).getBody();
        } else if (TextUtils.equals(action, "setRankData")) {  // 设置排行榜
            NetManager netManager = NetManager.getInstance();
            Objects.requireNonNull(host);
            RequestParams request = new RequestParams(ApiConfig.getInstance().getRankUrl(), "POST", true);
            try {
                InitParamsEntity hostInfo = AppbrandContext.getInst().getInitParams();
                request.addParam("aid", hostInfo != null ? hostInfo.getAid() : "-1");
                request.addParam("appid", AppbrandContext.getInstance().getAppInfo().appId);
                request.addParam("session", AppInfoCacheHelper.getSession(AppbrandContext.getInstance().getAppInfo().appId));
                // The entire params object is sent, rather than selected fields as in the GET
                // branch.
                request.addParam("data", params);
                if (!TextUtils.isEmpty(AppbrandContext.getInstance().getAppInfo().extra)) {
                    request.addParam("rankScopes",
                            new JSONObject(AppbrandContext.getInstance().getAppInfo().extra).optJSONArray("rankScopes"));
                }
            } catch (JSONException e) {
                // The request below still goes out after this, carrying whatever params were added
                // before the failure.
                AppBrandLogger.error("RankServiceImpl", "postRankDataTmaRequest", e);
            }
            requestResult = netManager.request(request).getBody();
        }
        // Logs the body for both actions, and the empty string for any other action.
        AppBrandLogger.info("RankServiceImpl", "requestResult = ", requestResult);
        return requestResult;
    }


    RankServiceTask(RankService host, String action, JSONObject params) {
        this.host = host;
        this.action = action;
        this.params = params;
    }


}
