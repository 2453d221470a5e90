/*
 * Keeps message-subscription state for the current mini app in a preferences file named from its
 * app id. The keys hold a main switch, per-template switches and titles, stored template and
 * total-limit configs, a set of templates not to ask about again, three authorization prompt
 * configs, the user id and the last update time. Every write is applied on its own, so a
 * multi-step save is not atomic.
 */
package com.bytedance.bdp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.storage.AppbrandPreferences;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.JsonBuilder;

public class SubscribeConfigStore {

    private String appId;

    private String templateKey(String templateId) {
        // Template configs and the total limit share this prefix, so the limit is stored under
        // template_total_limit.
        return "template_" + templateId;
    }

    private SharedPreferences getPreferences() {
        // The app id is looked up only while the cached value is empty; once it is non-empty, the
        // same file is reused for the life of this object.
        if (TextUtils.isEmpty(appId)) {
            appId = AppbrandApplicationImpl.getInst().getAppInfo().appId;
        }
        return AppbrandPreferences.getPreferences(AppbrandContext.getInst().getApplication(), "Subscribe_Message_" + appId);
    }

    /**
     * 存储的template数据
     */
    public void saveTemplateSubscription(String templateId, boolean agreeSubscribe, String title) {
        // Order of writes: the main switch defaults to on if it was never set, then the template's
        // switch is stored, then its title if non-empty, and finally the template joins the no-ask
        // set.
        SharedPreferences sp = getPreferences();

        if (!getPreferences().contains("switch_main")) {
            sp.edit().putBoolean("switch_main", true).apply();
        }

        sp.edit().putBoolean("switch_" + templateId, agreeSubscribe).apply();
        if (!TextUtils.isEmpty(title)) {
            sp.edit().putString("title_" + templateId, title).apply();
        }

        Set<String> noAskTemplates = sp.getStringSet("no_ask_templates", null);
        if (noAskTemplates == null) {
            noAskTemplates = new LinkedHashSet<>();
        } else {
            // the stored set must not be modified in place, or the change is not persisted
            noAskTemplates = new LinkedHashSet<>(noAskTemplates);
        }
        noAskTemplates.add(templateId);
        sp.edit().putStringSet("no_ask_templates", noAskTemplates).apply();
    }

    public void saveAuthConfig(int expiredType, int flag, SubscribeAuthShowConfig showConfig) {
        // expiredType 2 selects the game-update config whatever the flag; otherwise flag 2 selects
        // persistent and anything else selects once. For example, expiredType 1 with flag 2 writes
        // auth_config_persistent. showConfig must not be null.
        getPreferences().edit().putString(expiredType == 2 ? "auth_config_game_update" : flag == 2 ? "auth_config_persistent" :
                "auth_config_once", showConfig.toJson().toString()).apply();
    }

    public void saveTemplateConfig(TemplateMsgInfo info) {
        if (info == null) return;
        // Stores the toString text of info; getTemplateConfig parses it back with JsonBuilder.
        getPreferences().edit().putString(templateKey(info.getTemplateId()), info.toString()).apply();
    }

    public void saveTotalLimit(TemplateMsgLimitInfo limitInfo) {
        if (limitInfo == null) return;
        getPreferences().edit().putString(templateKey("total_limit"), limitInfo.toString()).apply();
    }

    public void saveTemplateTitle(String templateId, String title) {
        getPreferences().edit().putString("title_" + templateId, title).apply();
    }

    public void setTemplateSwitch(String templateId, boolean agreeSubscribe) {
        getPreferences().edit().putBoolean("switch_" + templateId, agreeSubscribe).apply();
    }

    public void addNoAskTemplates(Set<String> templates) {
        Set<String> originTemplates = getPreferences().getStringSet("no_ask_templates", null);
        // With no stored set, the caller's set itself is written; otherwise it is merged into a
        // copy of the stored one.
        if (originTemplates != null) {
            // the stored set must not be modified in place, or the change is not persisted
            originTemplates = new LinkedHashSet<>(originTemplates);
            originTemplates.addAll(templates);
            templates = originTemplates;
        }
        getPreferences().edit().putStringSet("no_ask_templates", templates).apply();
    }


    public void setMainSwitch(boolean isOpen) {
        getPreferences().edit().putBoolean("switch_main", isOpen).apply();
    }

    public void setUser(String openId) {
        getPreferences().edit().putString("user", openId).apply();
    }

    public String getUser() {
        // An empty string is returned when no user was saved.
        return getPreferences().getString("user", "");
    }

    public SubscribeAuthShowConfig getAuthConfig(int expiredType, int flag) {
        String key = expiredType == 2 ? "auth_config_game_update" : flag == 2 ? "auth_config_persistent" :
                "auth_config_once";
        // A missing config gives an empty string to JsonBuilder; the config constructor treats a
        // null object as all defaults.
        JSONObject jsonObject = new JsonBuilder(getPreferences().getString(key, "")).build();
        return new SubscribeAuthShowConfig(jsonObject);
    }

    public String getTemplateTitle(String id) {
        return getPreferences().getString("title_" + id, "");
    }

    /**
     * 最高限制
     */
    public TemplateMsgLimitInfo getTotalLimit() {
        String key = templateKey("total_limit");
        String text = getPreferences().getString(key, "");
        // An empty object is treated the same as nothing stored, and null is returned.
        if (TextUtils.isEmpty(text) || TextUtils.equals("{}", text)) {
            return null;
        }
        return new TemplateMsgLimitInfo(new JsonBuilder(text).build());
    }

    /**
     * 获取存储的template数据
     */
    public TemplateMsgInfo getTemplateConfig(String templateId) {
        String key = templateKey(templateId);
        String res = getPreferences().getString(key, "");
        // Only an empty string counts as not stored here, and null is returned.
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        return new TemplateMsgInfo(templateId, new JsonBuilder(res).build());
    }

    public boolean isTemplateSwitchOn(String template) {
        // Defaults to true, so a template that was never recorded counts as switched on.
        return getPreferences().getBoolean("switch_" + template, true);
    }

    public long getLastUpdateTime() {
        // Returns 0 when no update was ever recorded.
        return getPreferences().getLong("subscription_last_update_time", 0);
    }

    public void updateLastUpdateTime() {
        getPreferences().edit().putLong("subscription_last_update_time", System.currentTimeMillis()).apply();
    }

    public Set<String> getNoAskTemplates() {
        // Per the SharedPreferences contract, callers must not modify the returned set in place.
        return getPreferences().getStringSet("no_ask_templates", new LinkedHashSet<String>());
    }

    public boolean hasMainSwitch() {
        return getPreferences().contains("switch_main");
    }

    public boolean isMainSwitchOn() {
        return getPreferences().getBoolean("switch_main", true);
    }

    @WorkerThread
    public void clearAll() {
        // Removes only each no-ask template's switch, the no-ask set and the main switch. Titles,
        // template and limit configs, auth configs, the user and the last update time remain.
        SharedPreferences sp = getPreferences();
        Set<String> noAskTemplates = getNoAskTemplates();
        for (String item : noAskTemplates) {
            sp.edit().remove("switch_" + item).apply();
        }
        sp.edit().remove("no_ask_templates").apply();
        sp.edit().remove("switch_main").apply();
    }
}
