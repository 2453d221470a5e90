/*
 * Holds the more-games configuration as a lazily built shared instance. loadSetting starts from
 * the field defaults and overlays values from the BDP_MORE_GAME_CENTER config. It then takes the
 * entrance delay from the host's stored device info, falling back to the config. An instance built
 * without config keeps fromSettings false, so each later getInstance call tries loading again
 * until config appears.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings for the more-games feature, read from the runtime's config; the defaults are kept while no
 * config exists.
 */
public class MoreGameSetting {
    /**
     * Bounds for the jump list, replaced by mg_jump_list_min and mg_jump_list_max when the config
     * has them.
     */
    private int jumpListMin = 1;

    private int jumpListMax = 10;
    public String gameCenterId = "YOUR_GAME_CENTER_APP_ID";
    public boolean specialCenter;

    /**
     * Collections.synchronizedList makes single adds and reads lock the list; toString copies it
     * into an ArrayList before printing.
     */
    public List<String> builtInAppIds = Collections.synchronizedList(new ArrayList<>());

    public String defaultButtonImg = null;
    public String defaultBannerImg = null;

    public boolean fromSettings = false;

    /**
     * The default of 900 is replaced by mg_guide_cache_duration when the config has it.
     */
    public long guideCacheDuration = 15 * 60L;

    public long entranceDelay = 0;

    private static MoreGameSetting instance;

    private static MoreGameSetting loadSetting() {
        MoreGameSetting setting = new MoreGameSetting();

        JSONObject settings = ConfigSettings
                .getSettings(AppbrandContext.getInstance().getApplicationContext(), ConfigKey.BDP_MORE_GAME_CENTER);

        // Without config, fromSettings stays false and entranceDelay stays 0, because the
        // device-info read below is skipped too.
        if (settings == null) {
            return setting;
        }

        setting.fromSettings = true;
        setting.gameCenterId = settings.optString("tt_game_center_id", setting.gameCenterId);
        // Only the value 1 turns the special center on; 0, a missing key or any other number
        // leaves it off.
        setting.specialCenter = 1 == settings.optInt("mg_is_special_center", 0);

        setting.jumpListMin = settings.optInt("mg_jump_list_min", setting.jumpListMin);
        setting.jumpListMax = settings.optInt("mg_jump_list_max", setting.jumpListMax);
        setting.defaultButtonImg = settings.optString("mg_default_btn_img", setting.defaultButtonImg);
        setting.defaultBannerImg = settings.optString("mg_default_banner_img", setting.defaultBannerImg);
        setting.guideCacheDuration =
                settings.optLong("mg_guide_cache_duration", setting.guideCacheDuration);
        JSONArray list = settings.optJSONArray("mg_built_in_list");
        // Empty entries are dropped, so getMaxJumpCount counts only non-empty ids. Example: ["a",
        // "", "b"] adds two ids.
        if (list != null && list.length() > 0) {
            for (int i = 0; i < list.length(); ++i) {
                String appId = list.optString(i);
                if (!TextUtils.isEmpty(appId)) {
                    setting.builtInAppIds.add(appId);
                }
            }
        }
        String host_sp_name = "bdp_mg_host_setting";
        // The clear drops the runtime's cache folder, not the settings read back below; the read
        // value takes priority over config when present.
        BdpCommonUtils.clearPersistedData(host_sp_name);
        JSONObject deviceInfo = BdpCommonUtils.getDeviceInfo(host_sp_name);
        // Stored device info takes priority whenever it exists, even without mg_entrance_delay; in
        // that case the default 0 is used, not the config value.
        setting.entranceDelay = null != deviceInfo ? deviceInfo.optLong("mg_entrance_delay", setting.entranceDelay) : settings.optLong("mg_entrance_delay", setting.entranceDelay);
        AppBrandLogger.d("_MG_Setting", "loadSetting: " + settings);
        return setting;
    }

    @NonNull
    public static MoreGameSetting getInstance() {
        // 已从配置加载过时直接复用 instance，读取时不需要额外加锁
        MoreGameSetting current = instance;
        if (current != null && current.fromSettings) {
            return current;
        }

        // Checking again under the class lock stops threads that raced past the first check from
        // reloading once one of them has loaded from config. An instance without config is rebuilt
        // here.
        synchronized (MoreGameSetting.class) {
            MoreGameSetting loaded = instance;
            if (loaded != null && loaded.fromSettings) {
                return loaded;
            }
            instance = loadSetting();
        }

        AppBrandLogger.d("_MG_Setting", "buildSetting: " + instance);
        return instance;
    }

    /**
     * Example: jumpListMax 10 with 3 built-in ids gives 13.
     */
    public int getMaxJumpCount() {
        return jumpListMax + builtInAppIds.size();
    }

    public int getJumpListMin() {
        return jumpListMin;
    }

    public int getJumpListMax() {
        return jumpListMax;
    }

    @Override
    public String toString() {
        ArrayList<String> clone = new ArrayList<>(builtInAppIds);
        return "{" + "isFromSettings=" + fromSettings +
                ", gameCenterId='" + gameCenterId + '\'' +
                ", isSpecialCenter=" + specialCenter +
                ", jumpListMin=" + jumpListMin +
                ", jumpListMax=" + jumpListMax +
                ", defButtonImg='" + defaultButtonImg + '\'' +
                ", defBannerImg='" + defaultBannerImg + '\'' +
                ", builtInAppIdList=" + Arrays.toString(clone.toArray()) + '}';
    }
}
