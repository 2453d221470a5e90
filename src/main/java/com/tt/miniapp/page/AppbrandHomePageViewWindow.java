/*
 * Holds the home window's tab bar state. The tabs are read once from the app config's tab bar list
 * in the constructor, and the setters change those stored items or the bar's colors and
 * visibility. A setter finds its tab by index and answers "tabbar item not found" when the index
 * is out of range, otherwise "". Refresh calls go to the window's current page and do nothing
 * without one.
 */
package com.tt.miniapp.page;

import com.tt.miniapp.AppConfig;
import com.tt.miniapp.AppbrandApplicationImpl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom window of the page stack: the app's home page, with its tab bar when the app has
 * tabs (its config's tab bar list). Each tab bar setter answers an error message, or "" when it
 * applied.
 */
public class AppbrandHomePageViewWindow extends AppbrandViewWindowBase {
    /** One tab: its text, icons, badge and red dot. */
    public static class TabItem {
        public String text;
        public String iconPath;
        public String selectedIconPath;
        public String badge;
        public boolean redDot;
    }

    private final List<TabItem> tabs = new ArrayList<>();
    private boolean tabBarShown = true;
    private String backgroundColor;
    private String borderStyle;
    private String color;
    private String selectedColor;

    public AppbrandHomePageViewWindow(AppbrandSinglePage page) {
        super(page);
        // With no config the list is empty, so hasTabBar answers false. Entries that are not
        // objects are skipped, so tab indexes count only the object entries.
        AppConfig config = AppbrandApplicationImpl.getInst().getAppConfig();
        JSONArray list = config != null ? config.getTabBarList() : new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            if (item != null) {
                TabItem tab = new TabItem();
                // The null fallback keeps an absent key as null rather than an empty string.
                tab.text = item.optString("text", null);
                tab.iconPath = item.optString("iconPath", null);
                tab.selectedIconPath = item.optString("selectedIconPath", null);
                tabs.add(tab);
            }
        }
    }

    public boolean hasTabBar() {
        return !tabs.isEmpty();
    }

    public boolean isRefreshSupported() {
        return getCurrentPage() != null;
    }

    public boolean isRefreshEnabled() {
        AppbrandSinglePage page = getCurrentPage();
        return page != null && page.isRefreshEnabled();
    }

    public void setRefreshEnabled(boolean enabled, boolean animated) {
        AppbrandSinglePage page = getCurrentPage();
        if (page != null) {
            // The page stores the opposite flag, so enabling clears its disable-refresh setting.
            page.setDisableRefresh(!enabled);
        }
    }

    private TabItem tab(int index) {
        // With three tabs, indexes 0 to 2 give a tab, while -1 or 3 give null.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public String setTabBarItem(int index, String text, String iconPath, String selectedIconPath) {
        TabItem item = tab(index);
        if (item == null) {
            return "tabbar item not found";
        }
        // A null argument keeps the tab's current value, so a caller can change one field alone.
        if (text != null) {
            item.text = text;
        }
        if (iconPath != null) {
            item.iconPath = iconPath;
        }
        if (selectedIconPath != null) {
            item.selectedIconPath = selectedIconPath;
        }
        return "";
    }

    public String setTabBarRedDotVisibility(int index, boolean visible) {
        TabItem item = tab(index);
        if (item == null) {
            return "tabbar item not found";
        }
        item.redDot = visible;
        return "";
    }

    public String setTabBarStyle(String backgroundColor, String borderStyle, String color, String selectedColor) {
        // Each null color or border style leaves the previous value in place.
        this.backgroundColor = backgroundColor != null ? backgroundColor : this.backgroundColor;
        this.borderStyle = borderStyle != null ? borderStyle : this.borderStyle;
        this.color = color != null ? color : this.color;
        this.selectedColor = selectedColor != null ? selectedColor : this.selectedColor;
        return "";
    }

    /** The badge text of the tab at maxLen (its index), shown or removed. */
    public String setTabBarBadge(boolean shown, int index, String text) {
        TabItem item = tab(index);
        if (item == null) {
            return "tabbar item not found";
        }
        // Hiding the badge clears it to null and ignores the text.
        item.badge = shown ? text : null;
        return "";
    }

    public String setTabBarVisibility(boolean shown, boolean animated) {
        tabBarShown = shown;
        return "";
    }
}
