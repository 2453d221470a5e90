/*
 * Reads the game record arrow-mark setting, decides whether the arrow shows and with which image,
 * text and location, and serialises that choice to JSON. The constructor calls loadSettings, which
 * caches a parsed ArrowMarkConfig, and toJsonString calls loadSettings again to reuse it.
 * ArrowMarkConfig opens from is_open, picks the global or default sub-object by the app feature
 * list, and falls back to a closed, empty config when parsing fails.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONObject;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.jsbridge.AppEnvironment;
import com.tt.miniapp.util.ImageUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;

public class MarArrowHelper {
    /**
     * This is set only after a parse of existing settings. It stays null in landscape or with bad
     * settings, so those cases re-run the checks on every loadSettings call.
     */
    private ArrowMarkConfig cachedSettings;

    public MarArrowHelper() {
        this.cachedSettings = loadSettings();
    }

    private ArrowMarkConfig loadSettings() {
        if (this.cachedSettings != null) {
            return this.cachedSettings;
        }

        if (AppbrandApplicationImpl.getInst().getAppInfo().isLandscape) {
            // 横屏游戏不展示箭头
            AppBrandLogger.info("MarArrowHelper", "game is landscape");
            return new ArrowMarkConfig();
        }
        Application application = AppbrandContext.getInst().getApplicationContext();
        JSONObject settings = ConfigSettings.getSettings(application, ConfigKey.BDP_GAME_RECORD_MARK_MORE);
        // Missing settings, or settings without is_open, yield a closed config with an empty image
        // and empty text.
        if (settings == null || !settings.has("is_open")) {
            AppBrandLogger.info("MarArrowHelper", "error settings");
            return new ArrowMarkConfig();
        }
        AppBrandLogger.info("MarArrowHelper", String.valueOf(settings));

        final ArrowMarkConfig config = new ArrowMarkConfig(settings);
        // Preloading is handed to ThreadUtils2.execute only for open configs, so closed configs
        // never fetch img_url.
        if (config.isOpen) {
            // 开启小箭头的应用，就来预载
            ThreadUtils2.execute(new Runnable() {
                @Override
                public void run() {
                    ImageUtil.preload(application, config.imgUrl, null);
                }
            }, true);
        }

        this.cachedSettings = config;
        return config;
    }

    /**
     * Builds new JSON on each call. An exception is logged, and any keys already added are still
     * returned.
     */
    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            ArrowMarkConfig config = loadSettings();
            if (config != null) {
                jsonObject.put("type", "arrow_mark");
                jsonObject.put("is_open", config.isOpen);
                jsonObject.put("img_url", config.imgUrl);
                jsonObject.put("text", config.text);
                jsonObject.put("location", config.location);
            } else {
                jsonObject.put("type", "unknown");
            }
        } catch (Exception e) {
            AppBrandLogger.error("MarArrowHelper", e.getMessage());
        }
        return jsonObject.toString();
    }

    /**
     * The fields keep their closed, empty defaults unless a parse succeeds. As a non-static inner
     * class it needs a MarArrowHelper instance.
     */
    public class ArrowMarkConfig {
        // 开关, 是否开启全局小箭头
        boolean isOpen = false;

        // 小箭头图片 URL
        String imgUrl = "";

        // 小箭头显示文字
        String text = "";

        // 确定两条配置里面展示位置, 默认: "default", 中间: "center", 顶部: "top"
        String location = "default";

        public ArrowMarkConfig() {
        }

        public ArrowMarkConfig(@NonNull JSONObject config) {
            try {
                // Only the value 1 opens the arrow, and a missing key reads as 0.
                isOpen = (1 == config.optInt("is_open", 0));
                // 获取小箭头图片和文字
                JSONArray featureList = AppEnvironment.getFeatureList();
                // The global sub-config is tried only when the feature list contains
                // __gameArrowMark. Otherwise, or if global fails, default is tried next.
                boolean openGlobalIconText = false;
                for (int i = 0; i < featureList.length(); i++) {
                    if (TextUtils.equals(featureList.optString(i), "__gameArrowMark")) {
                        openGlobalIconText = true;
                        break;
                    }
                }

                if (openGlobalIconText) {
                    JSONObject configGlobal = config.optJSONObject("global");
                    if (configGlobal != null && parseConfig(configGlobal)) {
                        return;
                    }
                }

                JSONObject configDefault = config.optJSONObject("default");
                if (configDefault != null && parseConfig(configDefault)) {
                    return;
                }

                // Neither sub-config had both an image URL and text, so all fields reset, and
                // isOpen becomes false even when is_open was 1.
                isOpen = false;
                imgUrl = "";
                text = "";
                location = "default";
            } catch (Exception e) {
                isOpen = false;
                imgUrl = "";
                text = "";
                location = "default";
            }
        }

        /**
         * Returns true only when img_url and text are both non-empty, and an exception returns
         * false. Fields written before a failure keep their values until the caller resets or
         * overwrites them.
         */
        private boolean parseConfig(@NonNull JSONObject object) {
            try {
                imgUrl = object.optString("img_url", "");

                Application application = AppbrandContext.getInst().getApplicationContext();
                ResourceUtil.dpToPx(application, (float) object.optDouble("img_width", 0));
                ResourceUtil.dpToPx(application, (float) object.optDouble("img_height", 0));
                ResourceUtil.dpToPx(application, (float) object.optDouble("img_center_left", 0));
                ResourceUtil.dpToPx(application, (float) object.optDouble("img_bottom", 0));

                text = object.optString("text", "");
                ResourceUtil.dpToPx(application, (float) object.optDouble("text_top", 0));

                try {
                    Color.parseColor(object.optString("text_color", "#FFFFFF"));
                } catch (Throwable ignore) {
                }

                object.optDouble("text_size", 0);
                // Any text_location other than top or center, including a missing key, becomes
                // default.
                location = object.optString("text_location");
                if (!(TextUtils.equals(location, "top") || TextUtils.equals(location, "center"))) {
                    location = "default";
                }

                return !TextUtils.isEmpty(imgUrl) && !TextUtils.isEmpty(text);
            } catch (Exception e) {
            }

            return false;
        }
    }
}
