/*
 * Fetches and clears the mini app's red-dot guide data from a remote endpoint, keeping the last
 * result per open id in GuideCache, and also loads app info metadata and game resources for sets
 * of app ids. Network work runs on the IO executor, and the Task-based methods deliver results on
 * the main executor through Callback. A static lock makes requestGuideData and removeGuideData
 * take turns over the whole cache-check, request and save sequence. The volatile removing flag
 * makes requestGuideData answer empty while a removal is pending. When SpringCelebrationHelper
 * reports a fallback URL for the current app, both guide-data operations return without doing
 * anything.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.launchcache.meta.AppInfoMeta;
import com.tt.miniapp.launchcache.meta.AppInfoMetaCallback;
import com.tt.miniapp.launchcache.meta.AppInfoMetaLoader;
import com.tt.miniapp.launchcache.meta.AppInfoMetaResult;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.NetManager;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.TmaVersionUtils;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.JsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideDataHelper {
  /**
   * Held by both guide-data tasks for their full sequence, so one cannot read the cache while the
   * other is rewriting it.
   */
  private static final Lock lock = new ReentrantLock();
  /**
   * True from the moment a removal is scheduled until its task's finally block runs; during that
   * window further removals are dropped and requestGuideData answers empty.
   */
  private static volatile boolean removing;

  /**
   * requestGuideData only ever calls onSuccess, using an empty RedDotInfo on failure; the other
   * methods report failures through onError.
   */
  public interface Callback<T> {
    void onSuccess(T t);

    void onError(String str, Throwable e);
  }

  /**
   * Without an opened id the user counts as a visitor: the cache is marked visitor with a fresh
   * timestamp and nothing is sent. Otherwise a POST to the reddot endpoint reports the guide as
   * seen, and the cache is rewritten with a fresh timestamp whatever the response says.
   */
  private static void removeGuideData(final String openId) {
    if (SpringCelebrationHelper.instance.hasFallbackUrl(
        AppbrandContext.getInstance().getApplication(),
        AppbrandApplicationImpl.getInstance().getAppInfo().appId)) {
      return;
    }
    if (removing) {
      return;
    }
    // Set before scheduling, so a second call arriving before the task starts is already dropped.
    removing = true;
    ThreadUtils2.execute(
        new Releasable() {
          @Override
          public void release() {
            lock.lock();
            try {
              // One-element array used as an out-parameter that AppInfoManager.getOpenId fills.
              boolean[] opened = new boolean[1];
              String openId0 = openId;
              // A caller-supplied id is taken as opened without asking AppInfoManager.
              if (openId0 != null) {
                opened[0] = true;
              } else {
                openId0 = AppInfoManager.getOpenId(opened);
              }
              Application application = AppbrandContext.getInstance().getApplication();
              GuideCache cache = new GuideCache(application);
              if (!opened[0]) {
                cache.setVisitor(true)
                    .setOpenId(openId0)
                    .setData(RedDotInfo.createWithTimestamp().toString())
                    .save();
                AppBrandLogger.info(
                    "_MG_Req", "removeGuideData Update Visitor Visited");
                return;
              }
              RequestParams params =
                  new RequestParams(
                      "https://developer.miniapp.example/api/apps/reddot",
                      "POST",
                      true);
              params.addParam("index", 1);
              params.addParam("open_id", openId0);
              params.addParam(
                  "mp_id",
                  AppbrandApplicationImpl.getInstance().getAppInfo().appId);
              params.addParam(
                  "aid", AppbrandContext.getInstance().getHostInfo().getAid());
              HttpResponseData resp =
                  NetManager.getInstance().request(params);
              JSONObject jsonObject = new JsonBuilder(resp.getBody()).build();
              // A non-zero error is only logged; the cache is still updated below, so a later
              // requestGuideData with the same id within the cache duration returns this fresh
              // timestamp instead of refetching.
              if (jsonObject.optInt("error") != 0) {
                AppBrandLogger.warn(
                    "_MG_Req", "removeGuideData Post Guide Data Failed");
              }
              cache.setOpenId(openId0)
                  .setData(RedDotInfo.createWithTimestamp().toString())
                  .save();
              AppBrandLogger.info("_MG_Req", "removeGuideData Update Cache");
            } finally {
              lock.unlock();
              removing = false;
            }
          }
        },
        ThreadPools.getIoExecutor(),
        true);
  }

  /**
   * Order of checks: pending removal, then visitor state, then a fresh cache entry for the same
   * open id, and only then a GET to the reddot endpoint whose valid answer is cached.
   */
  public static void requestGuideData(final Callback<RedDotInfo> callback) {
    if (SpringCelebrationHelper.instance.hasFallbackUrl(
        AppbrandContext.getInstance().getApplication(),
        AppbrandApplicationImpl.getInstance().getAppInfo().appId)) {
      return;
    }
    Task.fromFunction(
            new TaskFunction<Object>() {
              @Override
              public Object execute() {
                RedDotInfo redDotInfo;
                // Checked before taking the lock, so this task does not wait behind a running
                // removal.
                if (GuideDataHelper.removing) {
                  AppBrandLogger.info("_MG_Req", "requestGuideData Removing");
                  return RedDotInfo.getEmpty();
                }
                GuideDataHelper.lock.lock();
                try {
                  Application application = AppbrandContext.getInstance().getApplication();
                  GuideCache cache = new GuideCache(application);
                  boolean[] opened = new boolean[1];
                  String openId = AppInfoManager.getOpenId(opened);
                  // A visitor who now has an opened id gets a removal scheduled with that id and
                  // the visitor flag cleared; this call still answers empty.
                  if (cache.isVisitor()) {
                    if (opened[0]) {
                      AppBrandLogger.info(
                          "_MG_Req",
                          "requestGuideData Remove Visitor Visited");
                      GuideDataHelper.removeGuideData(openId);
                      cache.setVisitor(false).save();
                    }
                    AppBrandLogger.info(
                        "_MG_Req", "requestGuideData Visitor after Visited");
                    return RedDotInfo.getEmpty();
                  }
                  // Cached data counts only for the same open id and within the guide cache duration,
                  // e.g. 600 s allows up to 600000 ms; a negative elapsed from a clock set back
                  // forces a refetch.
                  if (TextUtils.equals(openId, cache.getOpenId())) {
                    RedDotInfo cachedRedInfo2 = RedDotInfo.parse(cache.getData());
                    // If parsing yields null this throws; any exception from execute reaches
                    // onError below, which still reports an empty RedDotInfo.
                    Objects.requireNonNull(cachedRedInfo2);
                    long elapsed = System.currentTimeMillis() - cachedRedInfo2.timestamp;
                    long expireMillis =
                        MoreGameSetting.getInstance().guideCacheDuration * 1000L;
                    if (elapsed >= 0L && elapsed <= expireMillis) {
                      AppBrandLogger.info(
                          "_MG_Req", "requestGuideData Hit Cache");
                      return cachedRedInfo2;
                    }
                  }
                  RequestParams params =
                      new RequestParams(
                          "https://developer.miniapp.example/api/apps/reddot",
                          "GET",
                          true);
                  params.addParam("index", 1);
                  params.addParam("open_id", openId);
                  params.addParam(
                      "aid", AppbrandContext.getInstance().getHostInfo().getAid());
                  params.addParam(
                      "mp_id", AppbrandApplicationImpl.getInstance().getAppInfo().appId);
                  HttpResponseData resp =
                      NetManager.getInstance()
                          .request(params);
                  JSONObject jsonObject = new JsonBuilder(resp.getBody()).build();
                  JSONObject data = jsonObject.optJSONObject("data");
                  // Accepted only when error is explicitly 0 (a missing field defaults to -1) and
                  // a data object exists; only then is the cache overwritten for this open id.
                  if (jsonObject.optInt("error", -1) == 0
                      && data != null
                      && !TextUtils.isEmpty(String.valueOf(data))) {
                    redDotInfo = RedDotInfo.parse(data.toString());
                    cache.setOpenId(openId).setData(redDotInfo.toString()).save();
                    AppBrandLogger.info(
                        "_MG_Req", "requestGuideData Request Remote");
                  } else {
                    AppBrandLogger.error("_MG_Req", "requestGuideData Response Error");
                    redDotInfo = RedDotInfo.getEmpty();
                  }
                  return redDotInfo;
                } finally {
                  GuideDataHelper.lock.unlock();
                }
              }
            })
        .setStartAction(ThreadPools.getIoExecutor())
        .setDisposeAction(ThreadPools.getMainExecutor())
        .subscribeWith(
            new Callback2.NoSuccessCallback() {
              @Override
              public void onResult(@Nullable Object result) {
                // A null result is replaced by the empty RedDotInfo so callers never receive null.
                RedDotInfo info = (RedDotInfo) result;
                if (callback != null) {
                  callback.onSuccess(info == null ? RedDotInfo.getEmpty() : info);
                }
              }

              @Override
              public void onError(@NonNull Throwable throwable) {
                // Errors are turned into an empty result, so callers of requestGuideData need only
                // handle onSuccess.
                Callback callback2 = callback;
                if (callback2 != null) {
                  callback2.onSuccess(RedDotInfo.getEmpty());
                }
              }
            });
  }

  /**
   * Loads the current meta for appId on the IO executor and accepts it only if it is non-null and
   * carries the same appId; otherwise onError gets "null entity" or "error appId" with a null
   * throwable.
   */
  public static void getAppInfo(final String appId, final Callback<AppInfoEntity> callback) {
    Task.fromFunction(
            new TaskFunction<Object>() {
              @Override
              public Object execute() {
                return AppInfoMeta.loadMeta(appId, "current");
              }
            })
        .setStartAction(ThreadPools.getIoExecutor())
        .setDisposeAction(ThreadPools.getMainExecutor())
        .subscribeWith(new Callback2.NoSuccessCallback() {
            @Override
            public void onResult(@Nullable Object result) {
              AppInfoEntity entity = (AppInfoEntity) result;
              boolean appIdValidate =
                  entity != null && TextUtils.equals(appId, entity.appId);
              if (!appIdValidate) {
                if (callback != null) {
                  callback.onError(entity == null ? "null entity" : "error appId", null);
                }
              } else if (callback != null) {
                callback.onSuccess(entity);
              }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
              if (callback != null) {
                callback.onError(throwable.getMessage(), throwable);
              }
            }
          });
  }

  /**
   * The loader works on the IO executor and both outcomes are posted to the main thread. Entries
   * with a null appInfo or a non-null error are dropped silently, so success may carry fewer
   * entities than appIds, or none.
   */
  public static void getAppInfoList(
      Collection<String> appIds, final Callback<List<AppInfoEntity>> callback) {
    new AppInfoMetaLoader(AppbrandContext.getInstance().getApplication())
        .load(
            appIds,
            ThreadPools.getIoExecutor(),
            new AppInfoMetaCallback() {
              @Override
              public void onFailure(@NotNull String s) {
                final Callback callback2 = callback;
                if (callback2 != null) {
                  ThreadUtils2.executeOnMain(
                      new Runnable() {
                        @Override
                        public void run() {
                          callback2.onError(s, null);
                        }
                      },
                      true);
                }
              }

              @Override
              public void onSuccess(@NotNull List<? extends AppInfoMetaResult> list) {
                final Callback callback2 = callback;
                if (callback2 != null) {
                  final List<AppInfoEntity> entities = new ArrayList<>();
                  Iterator<? extends AppInfoMetaResult> it = list.iterator();
                  while (it.hasNext()) {
                    AppInfoMetaResult result = (AppInfoMetaResult) it.next();
                    AppInfoEntity entity = result.appInfo;
                    if (entity != null && result.error == null) {
                      entities.add(entity);
                    }
                  }
                  ThreadUtils2.executeOnMain(
                      new Runnable() {
                        @Override
                        public void run() {
                          callback2.onSuccess(entities);
                        }
                      },
                      true);
                }
              }
            });
  }

  /**
   * A null or empty collection returns at once without calling the callback at all.
   */
  public static void requestGameResources(
      final Collection<String> appIds, final Callback<JSONArray> callback) {
    if (appIds == null || appIds.isEmpty()) {
      return;
    }
    Task.fromFunction(
            new TaskFunction<Object>() {
              @Override
              public Object execute() {
                String encodeHead;
                // Each id is wrapped in quotes and Arrays.toString joins them; for ids a and b
                // this gives ["a", "b"], which URL-encodes to %5B%22a%22%2C+%22b%22%5D for
                // game_ids.
                String[] gameIds = new String[appIds.size()];
                int j = 0;
                for (String gameId : appIds) {
                  gameIds[j] = "\"" + gameId + "\"";
                  j++;
                }
                try {
                  encodeHead = URLEncoder.encode(Arrays.toString(gameIds), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                  // Fall back to the platform default encoding.
                  encodeHead = URLEncoder.encode(Arrays.toString(gameIds));
                }
                StringBuilder baseRequestUrl = new StringBuilder();
                baseRequestUrl.append(
                    "https://i.gameservice.example/ttg_backend/game_resource?resource_type=1&game_ids=");
                baseRequestUrl.append(encodeHead);
                AppConfig2 hostInfo =
                    AppbrandContext.getInstance().getHostInfo();
                // Without host info the URL carries only resource_type and game_ids.
                if (hostInfo != null) {
                  baseRequestUrl.append("&aid=").append(hostInfo.getAid());
                  baseRequestUrl
                      .append("&version_code=")
                      .append(hostInfo.getVersionCode());
                  baseRequestUrl
                      .append("&tma_version=")
                      .append(TmaVersionUtils.getTmaVersion());
                  baseRequestUrl
                      .append("&plugin_version=")
                      .append(hostInfo.getPluginVersion());
                  baseRequestUrl.append("&channel=").append(hostInfo.getChannel());
                  baseRequestUrl.append("&device_type=").append(Build.MODEL);
                  baseRequestUrl.append("&device_brand=").append(Build.BRAND);
                  baseRequestUrl
                      .append("&os_version=")
                      .append(hostInfo.getOsVersion());
                  baseRequestUrl
                      .append("&device_platform=")
                      .append(hostInfo.getPlatform());
                }
                String request = baseRequestUrl.toString();
                JSONArray jsonArray = new JSONArray();
                // The empty array is kept when the response is null, its body is empty, or it is
                // not a JSON array; onResult treats that as failure.
                HttpResponseData resp = NetManager.getInstance().get(request);
                if (resp != null && !TextUtils.isEmpty(resp.getBody())) {
                  try {
                    jsonArray = new JSONArray(resp.getBody());
                  } catch (JSONException e2) {
                    AppBrandLogger.info("_MG_Req", "requestDesc: Error response");
                  }
                }
                return jsonArray;
              }
            })
        .setStartAction(ThreadPools.getIoExecutor())
        .setDisposeAction(ThreadPools.getMainExecutor())
        .subscribeWith(
            new Callback2.NoSuccessCallback() {
              @Override
              public void onResult(@Nullable Object result) {
                JSONArray data = (JSONArray) result;
                // Both message and throwable are null in this error, so callers cannot tell an
                // empty response from a failed parse.
                if (data == null || data.length() < 1) {
                  Callback callback2 = callback;
                  if (callback2 != null) {
                    callback2.onError(null, null);
                    return;
                  }
                  return;
                }
                Callback callback3 = callback;
                if (callback3 != null) {
                  callback3.onSuccess(data);
                }
              }

              @Override
              public void onError(@NonNull Throwable throwable) {
                Callback callback2 = callback;
                if (callback2 != null) {
                  callback2.onError(null, throwable);
                }
              }
            });
  }

  /**
   * Passes null so the removal task looks up the open id itself.
   */
  public static void clearGuideCache() {
    removeGuideData(null);
  }
}
