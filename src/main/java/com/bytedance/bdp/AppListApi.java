/*
 * Asynchronous API that asks the app-list service for a list and maps that service's outcome onto
 * the API reply. The call's parameter JSON is passed to the service as a string. When no
 * AppListProvider service is registered, the call ends with the not-supported result. Otherwise
 * the provider's success or failure callback decides the reply.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class AppListApi extends AsyncApiHandler {
    public AppListApi(@NonNull SandboxAppApiRuntime context, @NonNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    @Override
    public void handleApi(@NotNull final ApiInvokeInfo apiInvokeInfo) {
        AppListProvider appListProvider = getAppContext().getService(AppListProvider.class);
        if (null == appListProvider) {
            callbackResult(buildNotSupportedResult());
        } else {
            appListProvider.requestAppList(apiInvokeInfo.getParamJson().toString(), new AppListProvider.ApiCallback() {
                @Override
                public void onFail(Integer code, String msg) {
                    // Failures are matched by exact message text. "ipc fail" becomes an internal
                    // error, the two known messages get codes 21101 and 21102, and any other
                    // message falls through to 21103.
                    if ("ipc fail".equals(msg)) {
                        AppListApi.this.callbackInternalError(msg);
                    } else if ("Empty app list".equals(msg)) {
                        callbackResult(ApiResult.Builder.Companion.create(getApiName(), String.format("Empty app list"), 21101).build());
                    } else if ("No valid appid".equals(msg)) {
                        callbackResult(ApiResult.Builder.Companion.create(getApiName(), String.format("No valid appid"), 21102).build());
                    } else {
                        // An empty or null message is reported as "unknown". This branch replies
                        // through apiInvokeInfo.respond rather than callbackResult.
                        String errorMsg = TextUtils.isEmpty(msg) ? "unknown" : msg;
                        ApiResult apiResult = ApiResult.Builder.Companion.create(getApiName(), errorMsg, 21103).build();
                        apiInvokeInfo.respond(apiResult);
                    }
                }

                @Override
                public void onSuccess(JSONObject responseJson) {
                    // The response JSON is not forwarded, so success replies with a plain ok
                    // result.
                    AppListApi.this.callbackOk();
                }
            });
        }
    }
}
