/*
 * Sends the call's params, as JSON text, to the host's app list provider and answers
 * asynchronously from its callback.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * getRecentAppList: the host's list of the mini apps the user opened lately, as the host answers
 * it for the call's params.
 */
public class GetRecentAppListApi extends BaseApiHandler {
    public GetRecentAppListApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // The whole param object is serialized, so the provider sees every field the app passed.
        getContext().getService(AppListProvider.class).requestAppList(apiInvokeInfo.getParamJson().toString(),
                new AppListProvider.ApiCallback() {
                    @Override
                    public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
                        // errCode is not forwarded; errMsg, which may be null, goes out with code
                        // 21101.
                        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg, 21101).build());
                    }

                    @Override
                    public void onSuccess(@Nullable JSONObject response) {
                        // The host's response is answered as it is, and it may be null.
                        callbackOk(response);
                    }
                });
    }
}
