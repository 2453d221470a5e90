package com.tt.miniapp.subscribe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.AuthResultUtilsKt;
import com.bytedance.bdp.ErrorCode;
import com.bytedance.bdp.TemplateMessageError;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.HttpResponseData;
import com.bytedance.bdp.RequestParams;
import com.bytedance.bdp.SubscribeAuthShowConfig;
import com.bytedance.bdp.SubscriptionInfo;
import com.bytedance.bdp.TemplateMsgInfo;
import com.bytedance.bdp.TemplateMsgLimitInfo;
import com.bytedance.bdp.UserSubscription;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.config.ApiConfig;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.UserInfo2;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The running app's subscribe messages: the templates it may ask the user to subscribe to (their
 * titles and types, from the server), and the user's answers (a main switch and a switch per
 * template, kept per app and user, reported to the server).
 */
public class SubscribeMsgService extends ServiceBase {
    private static final String TAG = "SubscribeMsgService";

    /** Guards a running query of the user's subscriptions; waiters wait on it. */
    public final Object queryLock = new Object();
    public final AtomicBoolean queried = new AtomicBoolean();
    public final AtomicBoolean querying = new AtomicBoolean();
    @NonNull
    public volatile SubscriptionStore subscriptionStore;

    private final Map<String, TemplateMsgInfo> templates = new ConcurrentHashMap<>();
    @NonNull
    private volatile SubscribeAuthShowConfig authShowConfig = new SubscribeAuthShowConfig();

    public interface TemplateMsgCallback {
        void onResult(SubscribeAuthShowConfig authShowConfig, TemplateMsgLimitInfo limitInfo,
                      ArrayMap<String, TemplateMsgInfo> templates);

        void onError(@NonNull String msg);

        void onErrorCode(@NonNull ErrorCode errno, @NonNull String tips);
    }

    public interface QuerySubscriptionsCallback {
        void onQuerySuccess(int mainSwitch, @Nullable List<SubscriptionInfo> subscriptions);

        void onErrorCode(@NonNull ErrorCode errno, @NonNull String tips);
    }

    public interface SubscriptionReportCallback {
        /** The server took the answers. */
        default void onSuccess() {
        }

        void onErrorCode(@NonNull TemplateMessageError errorType, @NonNull String message);

        void onError(@NonNull String message);

        void onInternalError(@NonNull String message);
    }

    private SubscribeMsgService(AppbrandApplicationImpl app) {
        super(app);
        subscriptionStore = new SubscriptionStore(currentUserId());
    }

    @Nullable
    private static String currentUserId() {
        UserInfo2 user = AppInfoManager.getUserInfo();
        return user.isLogin ? user.userId : null;
    }

    @Nullable
    private static String appId() {
        AppInfoEntity appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        return appInfo != null ? appInfo.appId : null;
    }

    public boolean isMainSwitchOn() {
        return subscriptionStore.isMainSwitchOn();
    }

    /** The main switch as stored, without asking the server. */
    public boolean checkMainSwitchSimple() {
        return subscriptionStore.isMainSwitchOn();
    }

    public void recordMainSwitch(boolean on) {
        subscriptionStore.setMainSwitch(on);
        subscriptionStore.save();
    }

    /** The user chose not to be asked again about the template. */
    public boolean isTemplateMsgNoAsk(String templateId) {
        return subscriptionStore.isNoAsk(templateId);
    }

    public boolean isTemplateMsgSwitchOn(String templateId) {
        return subscriptionStore.isTemplateAccepted(templateId);
    }

    @Nullable
    public TemplateMsgInfo getTemplateMsgInfo(String templateId) {
        return templates.get(templateId);
    }

    /** How to ask for templates of the type: the server's wording, or none. */
    @NonNull
    public SubscribeAuthShowConfig getAuthShowConfig(int msgType, int timesType) {
        return authShowConfig;
    }

    /** Fetches the templates' details and how to ask for them; the callback hears the outcome. */
    public void initAuthShowInfo(@NonNull JSONArray templateIds, @NonNull TemplateMsgCallback callback) {
        try {
            RequestParams request = new RequestParams(ApiConfig.getInstance().getTemplateInfoUrl(), "POST", true);
            request.addParam("app_id", appId());
            request.addParam("tpl_ids", templateIds.toString());
            JSONObject response = post(request);
            if (response == null) {
                callback.onError("service error");
                return;
            }
            int errorNo = response.optInt("err_no");
            if (errorNo != 0) {
                callback.onErrorCode(AuthResultUtilsKt.toErrorCode(errorNo), errorNo + "==" + response.optString("err_tips"));
                return;
            }
            JSONObject data = response.optJSONObject("data");
            JSONObject infos = data != null ? data.optJSONObject("templates") : null;
            ArrayMap<String, TemplateMsgInfo> result = new ArrayMap<>();
            if (infos != null) {
                for (Iterator<String> keys = infos.keys(); keys.hasNext(); ) {
                    String templateId = keys.next();
                    TemplateMsgInfo info = new TemplateMsgInfo(templateId, infos.optJSONObject(templateId));
                    templates.put(templateId, info);
                    result.put(templateId, info);
                }
            }
            authShowConfig = new SubscribeAuthShowConfig(data != null ? data.optJSONObject("auth_show_config") : null);
            callback.onResult(authShowConfig, new TemplateMsgLimitInfo(data != null ? data.optJSONObject("limit") : null), result);
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "initAuthShowInfo", e);
            callback.onError(e.toString());
        }
    }

    /** Sends the user's answers, and keeps them once the server took them. */
    public void reportSubscriptions(@NonNull List<UserSubscription> subscriptions, @NonNull SubscriptionReportCallback callback) {
        try {
            JSONArray answers = new JSONArray();
            for (UserSubscription subscription : subscriptions) {
                answers.put(subscription.toJson());
            }
            RequestParams request = new RequestParams(ApiConfig.getInstance().getReportSubscriptionsUrl(), "POST", true);
            request.addParam("app_id", appId());
            request.addParam("subscriptions", answers.toString());
            UserInfo2 user = AppInfoManager.getUserInfo();
            if (!TextUtils.isEmpty(user.sessionId)) {
                request.addHeader("X-Tma-Host-Sessionid", user.sessionId);
            }
            JSONObject response = post(request);
            if (response == null) {
                callback.onError("service error");
                return;
            }
            int errorNo = response.optInt("err_no");
            if (errorNo != 0) {
                callback.onErrorCode(TemplateMessageError.SERVICE_ERROR, errorNo + "==" + response.optString("err_tips"));
                return;
            }
            for (UserSubscription subscription : subscriptions) {
                subscriptionStore.setTemplateAccepted(subscription.getTplId(), subscription.isAccepted());
                if (subscription.isAuthorized()) {
                    subscriptionStore.setNoAsk(subscription.getTplId());
                }
            }
            subscriptionStore.save();
            callback.onSuccess();
        } catch (Exception e) {
            AppBrandLogger.e(TAG, "reportSubscriptions", e);
            callback.onInternalError(e.toString());
        }
    }

    /** Someone signed in: their own answers apply from now on. */
    public void notifyUserUpdate(@Nullable String userId) {
        subscriptionStore = new SubscriptionStore(userId);
        queried.set(false);
    }

    @Nullable
    private static JSONObject post(RequestParams request) throws Exception {
        HttpResponseData response = HostDependManager.getInst().doRequest(request);
        if (response == null || TextUtils.isEmpty(response.getData())) {
            return null;
        }
        return new JSONObject(response.getData());
    }

    /**
     * The user's answers for the running app, in the app's preferences: the main switch, and per
     * template whether it was accepted, its title and whether the user asked not to be asked.
     */
    public static final class SubscriptionStore {
        private final SharedPreferences preferences;
        private final SharedPreferences.Editor editor;

        SubscriptionStore(@Nullable String userId) {
            Context context = AppbrandContext.getInst().getApplicationContext();
            preferences = context.getSharedPreferences(
                    "tma_subscriptions_" + appId() + "_" + (userId != null ? userId : ""), Context.MODE_PRIVATE);
            editor = preferences.edit();
        }

        boolean isMainSwitchOn() {
            return preferences.getBoolean("main_switch", true);
        }

        public void setMainSwitch(boolean on) {
            editor.putBoolean("main_switch", on);
        }

        boolean isTemplateAccepted(String templateId) {
            return preferences.getBoolean("accepted_" + templateId, false);
        }

        public void setTemplateAccepted(String templateId, boolean accepted) {
            editor.putBoolean("accepted_" + templateId, accepted);
        }

        public void setTemplateTitle(String templateId, String title) {
            editor.putString("title_" + templateId, title);
        }

        public void setTemplateIds(Set<String> templateIds) {
            editor.putStringSet("template_ids", templateIds);
        }

        boolean isNoAsk(String templateId) {
            return preferences.getBoolean("no_ask_" + templateId, false);
        }

        void setNoAsk(String templateId) {
            editor.putBoolean("no_ask_" + templateId, true);
        }

        public void save() {
            editor.apply();
        }

        Set<String> getTemplateIds() {
            return preferences.getStringSet("template_ids", java.util.Collections.<String>emptySet());
        }

        String getTemplateTitle(String templateId) {
            return preferences.getString("title_" + templateId, "");
        }
    }

    /** The templates the user answered once for all (not to be asked again), with the answer. */
    @NonNull
    public Set<SubscriptionInfo> getNoAskSubscriptions() {
        Set<SubscriptionInfo> result = new java.util.LinkedHashSet<>();
        SubscriptionStore store = subscriptionStore;
        for (String templateId : store.getTemplateIds()) {
            if (store.isNoAsk(templateId)) {
                result.add(new SubscriptionInfo(templateId, store.getTemplateTitle(templateId), store.isTemplateAccepted(templateId)));
            }
        }
        return result;
    }
}
