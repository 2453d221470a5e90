/*
 * Decides whether the current mini app may be added to the favorites, and reports the result of an
 * attempt. checkFavoriteAvailable returns the first failing check as an ApiCallResult.
 * onFavoriteSuccess and onFavoriteFail choose a landing schema, using the argument or else the
 * host default, and open it. Both then call notifyFavoriteState, which always sends an
 * mp_collect_result event and, when a JS bridge exists, sends onFavoriteStateChange to the mini
 * app. changeFavoriteState maps a boolean onto one of the two handlers, and addFavoriteFallback
 * shows a plain toast instead.
 */
package com.tt.miniapp.favorite;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bytedance.bdp.AccelerometerChangeEvent;
import com.bytedance.bdp.AppInfoCacheHelper;
import com.bytedance.bdp.EventBuilder2;
import com.bytedance.bdp.EventData;
import com.bytedance.bdp.FavoriteRequestBuilder;
import com.bytedance.bdp.FavoriteSettings;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.LoadingDialogProvider;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.frontendapiinterface.ApiCallResult;
import com.tt.miniapp.jsbridge.JsBridge;
import com.tt.miniapp.R;
import com.tt.miniapp.util.MiniAppUtils;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.ResourceUtils;

import java.util.Set;

public class FavoriteHelper {

    /**
     * The checks run in a fixed order and the first failure wins. For example, a box app with the
     * favorite switch off gets "box app not support", not "favorites function offline". Both
     * settings switches return the same message, so callers cannot tell them apart.
     */
    public static ApiCallResult checkFavoriteAvailable() {
        AppInfoEntity appInfoEntity = HostInstanceHolder.getInstance().getAppInfo();
        if (appInfoEntity == null) {
            return ApiCallResult.fail("common env error");
        }

        if (TextUtils.isEmpty(appInfoEntity.appId)) {
            return ApiCallResult.fail("get appId error");
        }

        if (appInfoEntity.isBoxApp()) {
            return ApiCallResult.fail("box app not support");
        }

        if (!FavoriteSettings.isFavoriteSwitchOn()) {
            return ApiCallResult.fail("favorites function offline");
        }

        if (!FavoriteSettings.isFavoriteEntryOn()) {
            return ApiCallResult.fail("favorites function offline");
        }

        // The cached favorite set may be null, and isFavorited treats null as "not favorited", so
        // the call still succeeds.
        if (isFavorited(AppInfoCacheHelper.getFavoriteSet())) {
            return ApiCallResult.fail("had added to favorites list");
        }

        return ApiCallResult.success();
    }

    /**
     * 通知小程序收藏结果
     * @param success 是否收藏成功
     */
    private static void notifyFavoriteState(final boolean success) {
        //上报收藏
        new EventBuilder2("mp_collect_result")
                .put("result_type", success ? "success" : "fail")
                .send();

        // The analytics event above is sent even when no bridge exists, so a result is recorded
        // without a running mini app.
        final JsBridge frontend = HostInstanceHolder.getInstance().getJsBridge();
        if (frontend == null) {
            // 在没有小程序的场景下，不通知小程序
            return;
        }


        // The runtime call is handed to ThreadUtils2.execute rather than run inline, so callers
        // marked @UiThread return before the mini app is notified. success is captured as a final
        // value for the Runnable.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                SandboxAppApiRuntime runtime = frontend.getJSCoreApiRuntime();

                EventData event = FavoriteRequestBuilder.create()
                        .setFavorited(success)
                        .toParams();

                // The mini app receives onFavoriteStateChange, whose params carry only the
                // favorited flag built above.
                runtime.handleApiInvoke(ApiInvokeInfo.ApiInvokeInfoHelper.Companion.create(runtime,
                        "onFavoriteStateChange", event).build());
            }
        });
    }

    /**
     * 新开收藏夹失败提示浮层
     *
     * @param context 小程序Context
     * @param schema  跳转使用的schema，为空时使用默认值
     */
    @UiThread
    public static void onFavoriteFail(Context context, String schema) {
        //没有schema时使用默认的跳转链接
        if (TextUtils.isEmpty(schema)) {
            // The secondary-schema setting picks between two sets of host fail pages. An explicit
            // schema argument skips this choice entirely.
            if (AppbrandContext.getInst().useSecondarySchema()) {
                schema = HostDependManager.getInst().getSchemaInfo(context).getSecondaryFailSchema();
            } else {
                schema = HostDependManager.getInst().getSchemaInfo(context).getFailSchema();
            }
        }
        // Only an Activity context is passed through; any other Context type becomes null for
        // openSchema.
        MiniAppUtils.openSchema(context instanceof Activity ? (Activity) context : null, schema, null, null);
        // The failure is reported after the schema is opened, whether or not a page was actually
        // shown.
        notifyFavoriteState( false);
    }

    @UiThread
    public static void onFavoriteSuccess(boolean firstFavorite, Context context, String schema) {
        // 引导弹窗未展示时：首次收藏展示提示，否则打开跳转链接
        if (!HostDependManager.getInst().showFavoriteGuide(ResourceUtils.getString(R.string.microapp_m_favorite_guide_text),
                ResourceUtils.getString(R.string.microapp_m_favorite_guide_not_remind), ResourceUtils.getString(R.string.microapp_m_favorite_guide_i_know))) {

            // This branch runs only when the host did not show its guide dialog. A first favorite
            // gets the host tip instead of a page, and the schema argument is ignored in that
            // case.
            if (firstFavorite) {
                HostDependManager.getInst().showFirstFavoriteTip();
            } else {
                //没有schema时使用默认的跳转链接
                if (TextUtils.isEmpty(schema)) {
                    if (AppbrandContext.getInst().useSecondarySchema()) {
                        schema = HostDependManager.getInst().getSchemaInfo(context).getSecondarySuccessSchema();
                    } else {
                        schema = HostDependManager.getInst().getSchemaInfo(context).getSuccessSchema();
                    }
                }
                MiniAppUtils.openSchema(context instanceof Activity ? (Activity) context : null, schema, null, null);
            }
        }

        // Success is reported on every path, including when the guide or the tip was shown instead
        // of a page.
        notifyFavoriteState(true);

    }


    public static boolean isFavorited(@Nullable Set<String> favorites) {
        if (favorites == null) {
            return false;
        }
        // The current app's id is the lookup key, so the result depends on the app in
        // HostInstanceHolder at call time.
        AppInfoEntity appInfoEntity = HostInstanceHolder.getInstance().getAppInfo();
        return favorites.contains(appInfoEntity.appId);
    }

    /**
     * The favorite state of the app changed: the user sees the success page (or tip) when it was
     * added, the failure page when not. schema may be null for the host's default pages.
     */
    @UiThread
    public static void changeFavoriteState(boolean favorited, Context context, @Nullable String schema) {
        // A successful change is always passed as not-first, so it opens a success page rather
        // than the first-favorite tip.
        if (favorited) {
            onFavoriteSuccess(false, context, schema);
        } else {
            onFavoriteFail(context, schema);
        }
    }

    /** Adding to the favorites failed where no failure page can open: the user reads message. */
    @UiThread
    public static void addFavoriteFallback(Context context, String message) {
        // The toast stays up for 2000 ms, and no schema or favorite-state event is involved.
        com.bytedance.bdp.ToastHelper.showToast(context, message, 2000L, null);
    }
}
