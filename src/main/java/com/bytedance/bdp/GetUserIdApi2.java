/*
 * Handles a path-based context API by forwarding the call's parameters, as JSON text, to the
 * AppListProvider service and turning its reply into an API result. A missing service fails at
 * once, a failure reply goes straight to the invocation's callback, and a success reply becomes an
 * id result.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class GetUserIdApi2 extends AbstractPathContextApi {
    public GetUserIdApi2(@NonNull AppContext appContext, @NonNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public void handleRequest(@NonNull ParsedPathParams parsedPathParams, @NonNull final ApiInvokeInfo apiInvokeInfo) {
        AppListProvider appListProvider = getAppContext().getService(AppListProvider.class);
        // A null service means no provider is available here; the call fails with
        // unavailableResult and no request is made.
        if (appListProvider == null) {
            callbackFailure(unavailableResult());
            return;
        }
        appListProvider.request(apiInvokeInfo.getParams().toString(),
                new AppListProvider.ApiCallback() {
                    @Override
                    public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
                        ApiResult.ApiResultBuilder result = ApiResult.ApiResultBuilder.Companion.create(
                                getApiName(),
                                errMsg,
                                21100
                        );
                        // The code is attached only when present and non-zero; the null check must
                        // come first because comparing with 0 unboxes errCode.
                        if (errCode != null && errCode != 0) {
                            result.put("errCode", errCode);
                        }
                        apiInvokeInfo.callback(result.build());
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        // optString yields an empty string when the response has no id key, so
                        // success is reported with an empty id rather than failing.
                        String id = response.optString("id");
                        IdResultBuilder result = IdResultBuilder.create().setId(id);
                        callbackSuccess(result.toJsonObject());
                    }
                });
    }
}
