/*
 * Runs one POST query for the mini app's message subscription settings and writes the answer into
 * the service's subscription store. The request carries the host app id, the mini app id and, when
 * present, a session header. The response's err_no and main_switch choose the branch. Every exit
 * path, whether success, server error, empty response or exception, marks the service queried,
 * clears querying, notifies threads waiting on queryLock and reports to the callback if one was
 * given.
 */
package com.tt.miniapp.subscribe;

import android.text.TextUtils;

import com.bytedance.bdp.AuthResultUtilsKt;
import com.bytedance.bdp.ErrorCode;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.SubscriptionInfo;
import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.util.JsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class QuerySubscriptionsTask implements Releasable {
    final SubscribeMsgService service;
    final SubscribeMsgService.QuerySubscriptionsCallback callback;

    QuerySubscriptionsTask(SubscribeMsgService service, SubscribeMsgService.QuerySubscriptionsCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    /**
     * Does the whole query in one pass: the doRequest result is used directly, so the request has
     * finished before this method returns.
     */
    @Override
    public void release() {
        try {
            RequestParams request = new RequestParams(ApiConfig.getInstance().getQuerySubscriptionsUrl(), "POST", true);
            request.addParam("aid", AppbrandContext.getInst().getInitParams().getHostAppId());
            request.addParam("app_id", HostInstanceHolder.getInstance().getAppInfo().appId);
            UserInfo2 userInfo2 = AppInfoManager.getUserInfo();
            // The session header is added only for a non-null user with a non-empty session id,
            // and otherwise the request goes out without it.
            if (userInfo2 != null && !TextUtils.isEmpty(userInfo2.sessionId)) {
                request.addHeader("X-Tma-Host-Sessionid", userInfo2.sessionId);
            }

            HttpResponseData responseData = HostDependManager.getInst().doRequest(request);

            // A null response or an empty body is not parsed and is reported below as a server
            // error.
            if (responseData != null && !TextUtils.isEmpty(responseData.getData())) {
                JSONObject data = (new JsonBuilder(responseData.getData())).build();
                int errorNo = data.optInt("err_no");
                // A body without err_no reads as 0 through optInt, so it counts as success.
                if (errorNo == 0) {
                    int mainSwitch = data.optInt("main_switch");
                    JSONArray switches = data.optJSONArray("switches");

                    AppBrandLogger.info("SubscribeMsgService", "querySubscriptions result: main_switch = " + mainSwitch + " switches = " + switches);

                    // A main_switch of 1 stores nothing new: the store is saved as it stands and
                    // the callback gets a null list, while any other value rewrites the store.
                    if (mainSwitch == 1) {
                        service.queried.set(true);
                        service.querying.set(false);
                        service.subscriptionStore.save();
                        if (callback != null) {
                            callback.onQuerySuccess(mainSwitch, null);
                        }
                        synchronized (service.queryLock) {
                            service.queryLock.notifyAll();
                        }
                    } else {
                        // Only 2 counts as on, so 0 or any value other than 1 and 2 turns the main
                        // switch off in the store.
                        service.subscriptionStore.setMainSwitch(mainSwitch == 2);
                        // The LinkedHashSet keeps the server's order and drops repeated ids, but
                        // infos keeps every entry with a non-empty id, so an id sent twice appears
                        // twice in infos and the store's setters run again for it.
                        Set<String> tplIds = new LinkedHashSet<String>();
                        List<SubscriptionInfo> infos = new ArrayList<SubscriptionInfo>();
                        if (switches != null && switches.length() > 0) {
                            for (int i = 0; i < switches.length(); i++) {
                                SubscriptionInfo info = new SubscriptionInfo(switches.optJSONObject(i));
                                String tplId = info.getTplId();
                                // Entries without a template id are skipped entirely: they are
                                // neither returned nor stored.
                                if (!TextUtils.isEmpty(tplId)) {
                                    infos.add(info);
                                    tplIds.add(tplId);
                                    service.subscriptionStore.setTemplateAccepted(tplId, info.isAccepted());
                                    service.subscriptionStore.setTemplateTitle(tplId, info.getTitle());
                                }
                            }
                        }
                        // The id set is handed to the store after the per-template values, and an
                        // empty or missing switches array passes an empty set.
                        service.subscriptionStore.setTemplateIds(tplIds);
                        service.subscriptionStore.save();
                        service.queried.set(true);
                        service.querying.set(false);
                        if (callback != null) {
                            callback.onQuerySuccess(mainSwitch, infos);
                        }
                        synchronized (service.queryLock) {
                            service.queryLock.notifyAll();
                        }
                    }
                } else {
                    // A non-zero err_no becomes an ErrorCode, and the callback message joins the
                    // number and the tips, so err_no 10 with tips "bad" gives "10==bad".
                    ErrorCode errorCode = AuthResultUtilsKt.toErrorCode(errorNo);
                    final String errTips = data.optString("err_tips");

                    AppBrandLogger.error("SubscribeMsgService", "querySubscriptions result: err_no = " + errorNo + " ," +
                            "err_tips = " + errTips);

                    service.queried.set(true);
                    service.querying.set(false);
                    if (callback != null) {
                        callback.onErrorCode(errorCode, errorNo + "==" + errTips);
                    }
                    synchronized (service.queryLock) {
                        service.queryLock.notifyAll();
                    }
                }
            } else {
                AppBrandLogger.error("SubscribeMsgService", "querySubscriptions result, response return null");
                service.queried.set(true);
                service.querying.set(false);
                if (callback != null) {
                    callback.onErrorCode(ErrorCode.SERVER_ERROR, "service error");
                }
                synchronized (service.queryLock) {
                    service.queryLock.notifyAll();
                }
            }
        } catch (Exception e) {
            AppBrandLogger.error("SubscribeMsgService", e);
            service.queried.set(true);
            service.querying.set(false);
            synchronized (service.queryLock) {
                service.queryLock.notifyAll();
            }
            if (callback != null) {
                callback.onErrorCode(ErrorCode.SERVER_ERROR, "service error");
            }
        }
    }
}
