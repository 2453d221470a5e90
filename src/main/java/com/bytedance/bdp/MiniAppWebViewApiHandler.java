/*
 * Implements the modal web-view, close and mini-app preload API calls. Web views are handled by
 * delegating to WebViewManager2, and preloading by delegating to the host process. Each
 * asynchronous outcome is turned into success or failure calls on the supplied ApiCallback.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.report.ReportUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class MiniAppWebViewApiHandler extends AppListProvider {
    public MiniAppWebViewApiHandler(@NotNull AbstractProvider apiRuntime) {
        super(apiRuntime);
    }

    @Override
    public void openModalWebView(@Nullable final String url, @NotNull final ApiCallback cb) {
        WebViewManager2.getInstance().loadModalWebView(url, new WebViewManager2.LoadCallback() {
            @Override
            public void onLoaded(boolean status, final int errCode, @Nullable final String errMsg, final int resultViewId) {
                // On success the callback receives {"id": view id as a string}, so view 7 gives
                // {"id":"7"}, and a load event is reported with code 0.
                if (status) {
                    // 打开成功
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", String.valueOf(resultViewId));
                    } catch (JSONException e) {
                        AppBrandLogger.logException("ApiOpenModalWebViewCtrl", e);
                        cb.onFail(0, e.toString());
                    }
                    cb.onSuccess(jsonObject);

                    ReportUtils.reportEvent("mp_modal_webview_load", 0, null);
                }else {
                    // 打开失败
                    WebViewManager2.getInstance().removeWebView(resultViewId);
                    // 返回错误结果
                    JSONObject jsonObject = new JSONObject();
                    // By this point the view with the returned id has already been removed. The
                    // callback gets the manager's error code and message, and the same code is put
                    // into the {"errCode": ...} object sent with the 9300 report.
                    try {
                        jsonObject.put("errCode", errCode);
                    } catch (JSONException e) {
                        AppBrandLogger.logException("ApiOpenModalWebViewCtrl", e);
                        cb.onFail(0, e.toString());
                    }
                    cb.onFail(errCode, errMsg);

                    ReportUtils.reportEvent("mp_modal_webview_load", 9300, jsonObject);
                }
            }
        });
    }

    @Override
    public void closeWebView(@Nullable Integer id, boolean success, @NotNull final ApiCallback cb) {
        // The id and success flag go to updateVisibility. A false result is reported as code 1002
        // with "invalid webview id", and a true result as success with no data.
        WebViewManager2.getInstance().updateVisibility(id, success, new WebViewManager2.VisibilityCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    cb.onSuccess(null);
                } else {
                    cb.onFail(1002, "invalid webview id");
                }
            }
        });
    }

    @Override
    public void preloadMiniApp(String schema, final ApiCallback cb) {
        // Maps the host's reply to the callback. Missing data or a reset both fail with "ipc
        // fail". Otherwise "preload_app_result" decides success, and a failure takes its message
        // from "preload_app_failed_message", falling back to "ipc fail". Every failure uses code
        // 0.
        DataHolderBase dataHolderBase = new DataHolderBase() {
            @Override
            public void handleData(@Nullable CrossProcessDataEntity data) {
                if (data != null) {
                    if (data.getBoolean("preload_app_result")) {
                        cb.onSuccess(null);
                    } else {
                        cb.onFail(0, data.getString("preload_app_failed_message", "ipc fail"));
                    }
                } else {
                    cb.onFail(0, "ipc fail");
                }
            }

            @Override
            public void onReset() {
                cb.onFail(0, "ipc fail");
            }
        };
        // The schema is sent under "preload_app_args" to the host's "preloadMiniApp" call, which
        // answers asynchronously through the handler above.
        CrossProcessDataEntity data = (new CrossProcessDataEntity.Builder()).put("preload_app_args", schema).build();
        CrossProcessCaller.callHostAsync("preloadMiniApp", data, dataHolderBase);
    }
}
