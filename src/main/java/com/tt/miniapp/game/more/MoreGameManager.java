/*
 * Runs the more-games entrance of a mini game. It lazily creates one box helper and one dialog
 * helper and keeps the game activity and the fixed-entrance views through weak references. It also
 * builds the app id list that AppDataManager loads. isMGOnlyDialog, read from the session's
 * specialCenter flag, picks the dialog path or the box path on each entrance trigger. The fixed
 * entrance is set up once the image view from initFixedView, the meta flag and the environment
 * flag have all arrived, in any order.
 */
package com.tt.miniapp.game.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdp.AppDataManager;
import com.bytedance.bdp.MiniGamesBoxReporter;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.MoreGameDialogHelper;
import com.bytedance.bdp.MoreGameHelper;
import com.bytedance.bdp.MoreGameSetting;
import com.bytedance.bdp.SandboxAppApiRuntime;
import com.bytedance.bdp.AppContextImpl;
import com.bytedance.bdp.ResultUtils;
import com.tt.miniapp.jsbridge.JsBridge;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.ServiceBase;
import com.tt.miniapp.jsbridge.AppEnvironment;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.MiniappHostBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MoreGameManager extends ServiceBase {

    /**
     * Weak, so this service does not keep a finished activity alive. It is refilled by
     * initOnActivityReady or by getGameActivity.
     */
    private WeakReference<FragmentActivity> activityRef;

    /**
     * Set from the mini app context at construction and replaced by initOnGameRendered. getContext
     * fills it from the application context while it is still null.
     */
    private Context context;

    /**
     * Volatile, so the unlocked first read in the double-checked getters sees a fully built
     * helper.
     */
    private volatile MoreGameHelper boxHelper;
    private volatile MoreGameDialogHelper dialogHelper;

    /**
     * The pending first-paint task is kept so that a later initOnGameFirstPaint can cancel it
     * before posting a new one.
     */
    private volatile Runnable gameFirstPaintTask;
    private volatile SandboxAppApiRuntime callbackApiRuntime;

    private WeakReference<FrameLayout> fixedLayoutRef;
    private WeakReference<View> fixedViewRef;
    private WeakReference<ImageView> fixedImageRef;

    private MoreGameManager(AppbrandApplicationImpl app) {
        super(app);
        AppContextImpl appContext = app.getMiniAppContext();
        if (null == appContext) {
            return;
        }
        this.context = appContext.getAppContext();
    }

    public static MoreGameManager inst() {
        return AppbrandApplicationImpl.getInst().getService(MoreGameManager.class);
    }

    @AnyThread
    public @NonNull MoreGameHelper getBoxHelper() {
        if (null != boxHelper) {
            return boxHelper;
        }
        // This locks on the string literal "_MG_Mgr". Literals are interned, so this monitor is
        // shared with getDialogHelper and with any code that locks the same literal. The second
        // null check inside the lock lets only one thread create the helper.
        synchronized ("_MG_Mgr") {
            if (null != boxHelper) {
                return boxHelper;
            }
            boxHelper = new MoreGameHelper();
            return boxHelper;
        }
    }

    /**
     * Returns the runtime given to setCallbackApiRuntime if there is one. Otherwise it asks the
     * host JS bridge on every call without caching, and returns null when there is no bridge.
     */
    public SandboxAppApiRuntime getCallbackApiRuntime() {
        if (null != callbackApiRuntime) {
            return callbackApiRuntime;
        }
        JsBridge hostDependManager = HostInstanceHolder.getInstance().getJsBridge();
        if (null == hostDependManager) {
            return null;
        }
        return hostDependManager.getJSCoreApiRuntime();
    }

    public Context getContext() {
        if (null == context) {
            context = AppbrandContext.getInst().getApplicationContext();
        }
        return context;
    }

    @AnyThread
    public @NonNull MoreGameDialogHelper getDialogHelper() {
        if (null != dialogHelper) {
            return dialogHelper;
        }
        synchronized ("_MG_Mgr") {
            if (null != dialogHelper) {
                return dialogHelper;
            }
            dialogHelper = new MoreGameDialogHelper();
            return dialogHelper;
        }
    }

    /**
     * Returns the cached activity while it is still alive. Otherwise it takes the current activity
     * from AppbrandContext and caches it, or returns null when there is none.
     */
    public FragmentActivity getGameActivity() {
        FragmentActivity gameActivity = null == activityRef ? null : activityRef.get();
        if (null != gameActivity) {
            return gameActivity;
        }

        AppbrandContext appbrandContext = AppbrandContext.getInst();
        MiniappHostBase host = appbrandContext.getCurrentActivity();
        if (null != host) {
            activityRef = new WeakReference<FragmentActivity>(host);
            return host;
        }
        return null;
    }

    public void initOnActivityReady(FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Only the latest call's task runs, because an earlier pending one is removed first. After the
     * session's entranceDelay in ms, the task marks the box environment as preloaded and clears
     * its own field.
     */
    @AnyThread
    public void initOnGameFirstPaint() {
        if (null != gameFirstPaintTask) {
            ThreadUtils2.removeCallbacks(gameFirstPaintTask);
        }
        gameFirstPaintTask = new Runnable() {
            @Override
            public void run() { onBoxEnvPreloaded();
                gameFirstPaintTask = null;
            }
        };
        long delayMills = AppDataManager.getInstance().getSession().entranceDelay;
        ThreadUtils2.postDelayed(gameFirstPaintTask, delayMills);
        AppBrandLogger.info("_MG_Mgr", "initOnGameFirstPaint: delay", delayMills, "ms show box entrance");
    }

    /**
     * The given context replaces the stored one. Data is refreshed in every mode, but in
     * dialog-only mode the box helper is never asked to refresh.
     */
    @AnyThread
    public void initOnGameRendered(@NonNull Context activity) {
        AppBrandLogger.info("_MG_Mgr", "initOnGameRendered: preload start...");
        this.context = activity;
        AppDataManager.getInstance().refresh();
        if (isMGOnlyDialog()) {
            return;
        }
        AppBrandLogger.info("_MG_Mgr", "initOnGameRendered: preload boxMoreGame");
        if (null != fixedImageRef) {
            ImageView imageView = fixedImageRef.get();
        }
        getBoxHelper().refreshData();
    }

    /**
     * Builds the load list: built-in ids first, then up to getJumpListMax entries of the array,
     * skipping this game's own app id in both. The cap counts positions, not added ids. With 10
     * entries, a cap of 6 and the game's own id at index 2, indices 0 to 5 are read and only 5 ids
     * are added. An id that appears in both sources is added twice.
     */
    @WorkerThread
    public void initOnPkgInstalled(JSONArray array) {
        MoreGameSetting session = AppDataManager.getInstance().getSession();

        //组装 ids；去除自己的 appId
        List<String> customAppIds = new ArrayList<>();
        String gameAppId = AppbrandApplicationImpl.getInst().getAppInfo().appId;
        if (null != session.builtInAppIds && !session.builtInAppIds.isEmpty()) {
            for (String appId : session.builtInAppIds) {
                //去除自己
                if (TextUtils.equals(gameAppId, appId)) {
                    continue;
                }
                customAppIds.add(appId);
            }
        }

        //解析 meta 列表
        if (null != array && array.length() > 0) {
            //限制数量，不超过设置的上限
            int maxCnt = Math.min(array.length(), session.getJumpListMax());
            for (int index = 0; index < maxCnt; index++) {
                //去除自己
                if (TextUtils.equals(gameAppId, array.optString(index))) {
                    continue;
                }
                customAppIds.add(array.optString(index));
            }
        }
        AppBrandLogger.info("_MG_Mgr", "onPkgInstalled: config BatchMeta");
        AppDataManager.getInstance().loadPackages(customAppIds);
    }

    /**
     * The fixed view is set up here only if meta and environment are both already ready. Otherwise
     * the later of initOnMetaReady and onBoxEnvPreloaded sets it up.
     */
    @UiThread
    public void initFixedView(FrameLayout layout, View targetView, @NonNull ImageView boxFixedView) {
        AppBrandLogger.info("_MG_Mgr", "initFixedView: isMetaReady?", isMetaReady, "isBoxEnvPreloaded?", infraEnvReady);
        fixedLayoutRef = new WeakReference<>(layout);
        fixedViewRef = new WeakReference<>(targetView);
        fixedImageRef = new WeakReference<>(boxFixedView);
        if (isMetaReady && infraEnvReady) {
            getBoxHelper().setupFixedView(boxFixedView);
        }
    }

    /**
     * With showGuide false this returns until some earlier call has passed true. That call sets
     * isEntranceShown for good, so later false calls from onV2EntranceTrigger go on to refresh the
     * guide.
     */
    @UiThread
    public void refreshBoxGuide(boolean showGuide) {
        if (!showGuide && !isEntranceShown) {
            return;
        }
        //设置引导显示状态：
        isEntranceShown = true;

        if (isMGOnlyDialog() || isFixedEntranceHidden()) {
            AppBrandLogger.info("_MG_Mgr", "refreshBoxGuide: onlyDialog or no Box Entrance");
            return;
        }
        FrameLayout parentView = null != fixedLayoutRef ? fixedLayoutRef.get() : null;
        View hostView = null != fixedViewRef ? fixedViewRef.get() : null;
        // The guide is placed only while both views are alive and the host view is VISIBLE.
        boolean isViewValid = parentView != null && hostView != null && hostView.getVisibility() == View.VISIBLE;
        AppBrandLogger.info("_MG_Mgr", "refreshBoxGuide:", isViewValid, "view?", parentView != null && hostView != null);

        if (isViewValid) {
            getBoxHelper().setupGuide(parentView, hostView);
        }
    }

    // 宿主特性列表中包含 __HiddenFixedMG 时不显示固定入口
    private static boolean isFixedEntranceHidden() {
        // The JSON text is searched for the name inside quotes, so the element "__HiddenFixedMG"
        // matches while "__HiddenFixedMGx" does not.
        org.json.JSONArray features = AppEnvironment.getFeatureList();
        return features != null && features.toString().contains("\"__HiddenFixedMG\"");
    }

    /**
     * In dialog-only mode the dialog helper's result is returned. Otherwise the features are
     * stored in AppDataManager, the box is opened through onV2EntranceTrigger with type "define",
     * and a success result is returned at once.
     */
    @UiThread
    public String onV1EntranceTrigger(FragmentActivity activity, JSONArray features, boolean hasLoadFail, MiniGamesBoxReporter callback) {
        if (isMGOnlyDialog()) {
            return getDialogHelper().showMoreGamesDialog(activity, features, hasLoadFail, callback);
        }
        AppDataManager.getInstance().updateArray(features);
        onV2EntranceTrigger("define", callback);
        return ResultUtils.createResult(true, "jumping to game center");
    }

    /**
     * The two triggers call each other only across modes: V1 forwards to V2 when not dialog-only,
     * and V2 forwards to V1 when dialog-only. With an unchanged session flag they do not loop. In
     * dialog-only mode V2 reuses the stored array, passes hasLoadFail true and does nothing if
     * there is no game activity.
     */
    @UiThread
    public void onV2EntranceTrigger(String type, MiniGamesBoxReporter reporter) {
        if (("fixed".equals(type) || "tips".equals(type)) && AppDataManager.getInstance().isUiReady()) {
            //检查右侧按钮
            refreshBoxGuide(false);
        }

        if (isMGOnlyDialog()) {
            FragmentActivity activity = getGameActivity();
            if (null != activity) {
                onV1EntranceTrigger(activity, AppDataManager.getInstance().getJsonArray(), true, reporter);
            }
        } else {
            getBoxHelper().jumpToBox(type, reporter);
        }
    }

    public boolean isMGOnlyDialog() {
        boolean isHiddenBox = !AppDataManager.getInstance().getSession().specialCenter;
        if (isHiddenBox) {
            AppBrandLogger.warn("_MG_Mgr", "initBoxHelper: not isSpecialCenter");
        }
        return isHiddenBox;
    }

    public void setCallbackApiRuntime(SandboxAppApiRuntime apiRuntime) {
        callbackApiRuntime = apiRuntime;
    }

    //region 数据预加载的异步时序管控

    private volatile boolean isMetaReady = false;
    /**
     * In this class isMetaReady, infraEnvReady and isEntranceShown only go from false to true and
     * are never reset.
     */
    private volatile boolean infraEnvReady = false;
    private volatile boolean isEntranceShown = false;

    /**
     * The unlocked check skips posting once the flag is ready. The same check is repeated inside
     * the task because several tasks can be queued before the first one sets the flag.
     * onBoxEnvPreloaded works the same way with the two flags swapped.
     */
    @WorkerThread
    public void initOnMetaReady() {
        if (isMetaReady) {
            return;
        }
        ThreadUtils2.post(new Runnable() {
            @Override
            public void run() {
                if (isMetaReady) {
                    return;
                }
                isMetaReady = true;
                ImageView imageView = null == fixedImageRef ? null : fixedImageRef.get();
                AppBrandLogger.info("_MG_Mgr", "initOnMetaReady: isViewReady?", imageView != null, "isBoxEnvPreloaded?", infraEnvReady);
                if (imageView != null && infraEnvReady) {
                    getBoxHelper().setupFixedView(imageView);
                }
            }
        }, true);
    }

    public void onBoxEnvPreloaded() {
        if (infraEnvReady) {
            return;
        }
        ThreadUtils2.post(new Runnable() {
            @Override
            public void run() {
                if (infraEnvReady) {
                    return;
                }
                infraEnvReady = true;
                ImageView imageView = null == fixedImageRef ? null : fixedImageRef.get();
                AppBrandLogger.info("_MG_Mgr", "onBoxEnvPreloaded: isViewReady?", imageView != null, "isMetaReady?", isMetaReady);
                // If the other flag is still false here, the fixed view is set up later by that
                // flag's own task.
                if (imageView != null && isMetaReady) {
                    getBoxHelper().setupFixedView(imageView);
                }
            }
        }, true);
    }

    //endregion
}
