package com.bytedance.bdp;

import android.app.Activity;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodManager;

import org.jetbrains.annotations.NotNull;

/**
 * operateDownloadTask / operateInnerDownloadTask: resumes, pauses or cancels the host's download
 * of an app (guid, pkg_name, download_url); the host's downloader carries it out and its answer
 * is the result.
 */
public class OperateInnerDownloadTaskApi extends AbsDownloadOperation {
    public OperateInnerDownloadTaskApi(@NotNull AppContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(apiContext, apiInfoEntity);
    }

    @Override
    public void doOperation(@NotNull DownloadParams params, @NotNull ApiInvokeInfo apiInvokeInfo) {
        Activity activity = getContext().getCurrentActivity();
        if (activity == null) {
            callbackFail("activity is null");
            return;
        }
        BdpHostMethodManager.getInstance().invokeHostMethod(activity, getApiName(), apiInvokeInfo.getParamJson(), result -> {
            if (result.getCode() == 0) {
                callbackOk(result.getData());
            } else {
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), result.getMessage(), 21101).build());
            }
        });
    }
}
