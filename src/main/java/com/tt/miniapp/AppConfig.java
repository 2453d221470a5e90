package com.tt.miniapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The running app's own config (its app-config.json): its pages, its sub packages, which sub
 * packages to preload on entering a page, and the domains its pages may be opened on.
 */
public class AppConfig {
    private final List<String> pagePaths = new ArrayList<>();
    private final List<SubPackage> subPackages = new ArrayList<>();
    private final Map<String, PreloadRuleItem> preloadRule = new HashMap<>();
    private final DomainConfig domainConfig = new DomainConfig();
    private JSONArray tabBarList = new JSONArray();

    /** A sub package: its name and its root folder ("pkgA/"). */
    public static final class SubPackage {
        public final String name;
        public final String root;

        SubPackage(String name, String root) {
            this.name = name;
            this.root = root;
        }
    }

    /** The sub packages (names or roots) to load when a page opens, on Wi-Fi only or on any network. */
    public static final class PreloadRuleItem {
        public final List<String> packages;
        public final boolean wifiOnly;

        PreloadRuleItem(List<String> packages, boolean wifiOnly) {
            this.packages = packages;
            this.wifiOnly = wifiOnly;
        }
    }

    public static final class DomainConfig {
        public List<DomainItem> domains;

        public static final class DomainItem {
            public String url;
        }
    }

    /**
     * Reads "pages", "subPackages" (each with "root" and "name"), "preloadRule" (page to
     * "packages" and "network": "wifi" or "all"), "domainConfig" ("domains", each with "url") and
     * "tabBar" (its "list" of tabs).
     */
    @NonNull
    public static AppConfig parse(@NonNull JSONObject json) {
        AppConfig config = new AppConfig();
        JSONArray pages = json.optJSONArray("pages");
        if (pages != null) {
            for (int i = 0; i < pages.length(); i++) {
                config.pagePaths.add(pages.optString(i));
            }
        }
        JSONArray subPackages = json.optJSONArray("subPackages");
        if (subPackages != null) {
            for (int i = 0; i < subPackages.length(); i++) {
                JSONObject item = subPackages.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String root = item.optString("root");
                if (!root.endsWith("/")) {
                    root = root + "/";
                }
                config.subPackages.add(new SubPackage(item.optString("name", null), root));
            }
        }
        JSONObject rules = json.optJSONObject("preloadRule");
        if (rules != null) {
            for (Iterator<String> keys = rules.keys(); keys.hasNext(); ) {
                String page = keys.next();
                JSONObject rule = rules.optJSONObject(page);
                if (rule == null) {
                    continue;
                }
                List<String> packages = new ArrayList<>();
                JSONArray names = rule.optJSONArray("packages");
                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        packages.add(names.optString(i));
                    }
                }
                config.preloadRule.put(page, new PreloadRuleItem(packages, "wifi".equals(rule.optString("network", "wifi"))));
            }
        }
        JSONArray navigateAppIds = json.optJSONArray("navigateToMiniProgramAppIdList");
        if (navigateAppIds != null) {
            for (int i = 0; i < navigateAppIds.length(); i++) {
                config.navigateAppIdList.add(navigateAppIds.optString(i));
            }
        }
        JSONObject domainConfig = json.optJSONObject("domainConfig");
        JSONArray domains = domainConfig != null ? domainConfig.optJSONArray("domains") : null;
        if (domains != null) {
            config.domainConfig.domains = new ArrayList<>();
            for (int i = 0; i < domains.length(); i++) {
                JSONObject item = domains.optJSONObject(i);
                if (item != null) {
                    DomainConfig.DomainItem domain = new DomainConfig.DomainItem();
                    domain.url = item.optString("url");
                    config.domainConfig.domains.add(domain);
                }
            }
        }
        JSONObject tabBar = json.optJSONObject("tabBar");
        JSONArray tabs = tabBar != null ? tabBar.optJSONArray("list") : null;
        if (tabs != null) {
            config.tabBarList = tabs;
        }
        return config;
    }

    /** The page's path without its query ("pages/index?a=1" gives "pages/index"). */
    @Nullable
    public static String getPagePath(@Nullable String page) {
        if (page == null) {
            return null;
        }
        int query = page.indexOf('?');
        return query >= 0 ? page.substring(0, query) : page;
    }

    @NonNull
    public List<String> getPagePaths() {
        return Collections.unmodifiableList(pagePaths);
    }

    /** The entry page: the first of the app's pages, "" when it lists none. */
    @NonNull
    public String getEntryPath() {
        return pagePaths.isEmpty() ? "" : pagePaths.get(0);
    }

    @NonNull
    public List<SubPackage> getSubPackages() {
        return Collections.unmodifiableList(subPackages);
    }

    @NonNull
    public Map<String, PreloadRuleItem> getPreloadRule() {
        return Collections.unmodifiableMap(preloadRule);
    }

    @NonNull
    public DomainConfig getDomainConfig() {
        return domainConfig;
    }

    /**
     * The tab bar's tabs, each with "text", "iconPath" and "selectedIconPath"; empty without a
     * tab bar.
     */
    @NonNull
    public JSONArray getTabBarList() {
        return tabBarList;
    }

    private final List<String> navigateAppIdList = new ArrayList<>();
    private final List<com.tt.miniapphost.entity.AppInfoEntity> navigateAppInfoList = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The apps the app may navigate to ("navigateToMiniProgramAppIdList"). */
    public List<String> getNavigateAppIdList() {
        return navigateAppIdList;
    }

    /** The infos of those apps fetched so far, kept for later navigations. */
    public List<com.tt.miniapphost.entity.AppInfoEntity> getNavigateAppInfoList() {
        return navigateAppInfoList;
    }

    /** Whether the app's videos are recordings of its screen: a game's are, an app's are short videos it made. */
    public boolean isScreenRecordMode() {
        return com.tt.miniapphost.AppbrandContext.getInst().isGame();
    }
}
