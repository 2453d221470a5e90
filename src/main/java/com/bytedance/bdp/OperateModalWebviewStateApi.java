/*
 * Parses the id, reduces show to a boolean and passes both to AppListProvider.closeWebView, whose
 * callback gives the answer.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * operateModalWebviewState: shows (show 1) or hides the modal web view id.
 */
public class OperateModalWebviewStateApi extends AbstractIdShowApi {
    public OperateModalWebviewStateApi(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull ApiInfoEntity entity) {
        super(apiRuntime, entity);
    }

    @Override
    public void doHandle(@NotNull IdShowParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo) {
        Integer id;
        try {
            // A null id stays null and goes to the service as is; text that is not a number ends
            // the call with an invalid id error.
            id = apiParams.id == null ? null : Integer.valueOf(apiParams.id);
        } catch (NumberFormatException e) {
            callbackResult(ApiErrorFactory2.invalidValue(getApiName(), "id"));
            return;
        }
        // Only exactly 1 shows; null, 0 or 2 all mean hide.
        boolean show = apiParams.show != null && apiParams.show == 1;
        getContext().getService(AppListProvider.class).closeWebView(id, show, new AppListProvider.ApiCallback() {
            @Override
            public void onFail(@Nullable Integer errCode, @Nullable String errMsg) {
                // Falls back to code 21101 when the service gives none.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg,
                        errCode == null ? 21101 : errCode).build());
            }

            @Override
            public void onSuccess(@Nullable JSONObject response) {
                // The response is dropped; success carries no data.
                callbackOk();
            }
        });
    }
}
