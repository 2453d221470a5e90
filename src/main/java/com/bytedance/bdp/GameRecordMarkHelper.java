/*
 * Loads the game-record mark settings from config once per helper and, while the mark is open,
 * sends onGameRecordStateChange through the JS bridge's runtime. The call carries the state _mark
 * and the mark's width and height. Loading also starts an image preload whenever the mark is open.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tt.miniapp.jsbridge.JsBridge;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.util.ImageUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public class GameRecordMarkHelper {
    /**
     * Always set during construction, even on the fallback path, because the initializer stores
     * whatever loadSettings returns; every later loadSettings call returns this cached object.
     */
    private MarkSettings markSettings = loadSettings();

    private static final class MarkSettings {
        /**
         * The defaults mean closed, with no image and zero size.
         */
        boolean isOpen = false;
        String imgUrl = "";
        float height;
        float width;
        float left;
        float top;

        MarkSettings() {
            toRectF(0, 0);
        }

        MarkSettings(@NonNull JSONObject settings) {
            // Open only when is_open is exactly 1 and img_url is non-empty; e.g.
            // {"is_open":1,"img_url":""} stays closed.
            isOpen = 1 == settings.optInt("is_open", 0);
            imgUrl = settings.optString("img_url", "");
            if (TextUtils.isEmpty(imgUrl)) {
                isOpen = false;
            }
            // Read as doubles and narrowed to float, with 0 for missing keys.
            top = (float) settings.optDouble("top", 0d);
            left = (float) settings.optDouble("left", 0d);
            width = (float) settings.optDouble("width", 0d);
            height = (float) settings.optDouble("height", 0d);
            toRectF(left, top);

            try {
                Color.parseColor(settings.optString("txt_color", "#FF000000"));
            } catch (Throwable e) {
            }
            settings.optDouble("txt_size", 0d);
            settings.optInt("txt_len", 0);
            settings.optDouble("txt_top", 0d);
            settings.optDouble("txt_left", 0d);
        }

        /**
         * The right and bottom edges are left+width and top+height in dip before conversion; e.g.
         * left 10 and width 20 give a right edge at 30 dip.
         */
        RectF toRectF(float left, float top) {
            Application context = AppbrandContext.getInst().getApplicationContext();
            float l = ResourceUtil.dip2Px(context, left);
            float t = ResourceUtil.dip2Px(context, top);
            float r = ResourceUtil.dip2Px(context, left + width);
            float b = ResourceUtil.dip2Px(context, top + height);
            return new RectF(l, t, r, b);
        }
    }

    /**
     * Synchronized, so two callers cannot parse the config at the same time.
     */
    private synchronized MarkSettings loadSettings() {
        if (markSettings != null) {
            return markSettings;
        }

        final Context context = AppbrandApplicationImpl.getInst().getMiniAppContext().getApplicationContext();
        JSONObject settings = ConfigSettings.getJsonConfig(context, ConfigKey.BDP_GAME_RECORD_MARK);
        // Config that lacks is_open counts as invalid and yields a closed default, which this
        // branch does not store itself.
        if (settings == null || !settings.has("is_open")) {
            AppBrandLogger.info("MarkHelper", "error settings");
            return new MarkSettings();
        } else {
            AppBrandLogger.info("MarkHelper", String.valueOf(settings));
            final MarkSettings markSettings = new MarkSettings(settings);
            if (markSettings.isOpen) {
                // The mark image is fetched on a work thread, and only when the mark will be
                // shown.
                ThreadUtils2.runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.preload(context, markSettings.imgUrl, null);
                    }
                }, true);
            }

            this.markSettings = markSettings;
            return markSettings;
        }
    }

    public void sendStateChange() {
        JsBridge execute = AppbrandApplicationImpl.getInst().getJsBridge();
        MarkSettings markSettings = loadSettings();
        // Nothing is sent without a bridge or while the mark is closed.
        if (execute == null || markSettings == null || !markSettings.isOpen) {
            return;
        }

        AppContext context = execute.getJSCoreApiRuntime();

        EventData videoState = VideoStateBuilder.newBuilder()
                .setState("_mark")
                .setWidth(markSettings.width)
                .setHeight(markSettings.height)
                .build();
        context.invokeApi(ApiInvokeInfo.ApiInvokeInfoHelper.INSTANCE
                .newBuilder(context, "onGameRecordStateChange", videoState).build());
    }
}
