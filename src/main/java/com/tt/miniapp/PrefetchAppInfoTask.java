/*
 * On release, starts the mini app process named by the launch callback, then sends it asynchronous
 * cross-process calls: prepareLaunch with the app info, launch bundle, schema and a vdom string
 * moved out of the bundle, and, if usable app info data exists, appInfoPrefetched with the request
 * result. A request result passed in is reused; otherwise one is fetched with a prefetch_host
 * trigger. Each step has its own catch, so a failed prepareLaunch does not stop the prefetch, and
 * failures are logged and reported instead of thrown.
 */
package com.tt.miniapp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoRequestResult;
import com.bytedance.bdp.CrossProcessCaller;
import com.bytedance.bdp.Releasable;
import com.bytedance.bdp.ProcessLauncher;
import com.bytedance.bdp.TriggerType;
import com.tt.miniapp.launchcache.meta.AppInfoMeta;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;
import com.tt.miniapphost.util.ExceptionReporter;

import java.util.List;

class PrefetchAppInfoTask implements Releasable {

    final /*package*/ ProcessLauncher.LaunchCallback callback;
    final /*package*/ Context context;
    final /*package*/ AppInfoEntity appInfo;
    final /*package*/ String schema;
    final /*package*/ Bundle bundle;
    /**
     * Optional result of an earlier app info request; null makes release fetch one itself.
     */
    final /*package*/ AppInfoRequestResult requestResult;

    /*package*/ PrefetchAppInfoTask(AppbrandOpenImpl openImpl, ProcessLauncher.LaunchCallback callback, Context context, AppInfoEntity appInfo, String schema, Bundle bundle, AppInfoRequestResult requestResult) {
        this.callback = callback;
        this.context = context;
        this.appInfo = appInfo;
        this.schema = schema;
        this.bundle = bundle;
        this.requestResult = requestResult;
    }

    @Override
    public void release() {
        ProcessLauncher.ProcessInfo processInfo = this.callback.getProcessInfo();

        // The process is started before both cross-process calls, which address it by
        // processInfo.processName.
        ProcessLauncher.startProcess(context, processInfo, true);

        try {
            // Send AppInfo To Mp Client
            String processName = processInfo.processName;
            AppInfoEntity appInfo = this.appInfo;
            String schema = this.schema;
            Bundle bundle = this.bundle;
            String vdom = bundle.getString("mp_extra_vdom");
            // Removing the key means the vdom travels only as the separate pre_handle_vdom value;
            // this changes the caller's Bundle, so later readers of it no longer find the key.
            bundle.remove("mp_extra_vdom");
            CrossProcessCaller.callMiniAppAsync(
                    processName,
                    "prepareLaunch",
                    new CrossProcessDataEntity.Builder()
                            .putParcelable("appinfo", appInfo)
                            .putParcelable("launch_extra_bundle", bundle)
                            .putString("pre_handle_vdom", vdom)
                            .putString("schema", schema)
                            .build()
                    ,
                    null);
        } catch (Exception e) {
            AppBrandLogger.e("tma_AppbrandOpenImpl",
                    "sendAppInfo", e);
            ExceptionReporter.report("tma_AppbrandOpenImpl_doOnMainProcessBeforeColdLaunch_prepareLaunch",
                    e,
                    null);
        }

        // Prefetch AppInfo
        try {
            AppInfoRequestResult requestResult = this.requestResult;
            if (requestResult == null) {
                requestResult = AppInfoMeta.requestAppInfo(this.context, this.appInfo, TriggerType.prefetch_host);
            }
            List<AppInfoRequestResult.RequestMetaRecord> recordList = requestResult.requestRecordList;
            // Only the last record counts as the outcome: an empty list, or a last record with
            // null or empty data, returns without the second call. E.g. records whose first has
            // data but whose last has empty data still stop here.
            if (recordList.isEmpty()
                    || TextUtils.isEmpty(recordList.get(recordList.size() - 1).data)) {
                return;
            }

            // 预请求成功，传递请求结果
            try {
                // The nested try reports a send failure under its own key, apart from failures in
                // requesting the info.
                CrossProcessCaller.callMiniAppAsync(
                        processInfo.processName,
                        "appInfoPrefetched",
                        new CrossProcessDataEntity.Builder()
                        .putParcelable("prefetched_appinfo", requestResult)
                        .build(),
                        null);
            } catch (Exception e) {
                e.printStackTrace();
                ExceptionReporter.report("tma_AppbrandOpenImpl_doOnMainProcessBeforeColdLaunch_sendPrefetchedAppInfo",
                        e,
                        null);
            }
        } catch (Exception e) {
            AppBrandLogger.e("tma_AppbrandOpenImpl", "prefetchAppInfo", e);
            ExceptionReporter.report("tma_AppbrandOpenImpl_doOnMainProcessBeforeColdLaunch_requestAppInfo",
                    e,
                    null);
        }
    }

}
