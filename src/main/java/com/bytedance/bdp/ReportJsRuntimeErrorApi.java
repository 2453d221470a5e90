/*
 * invoke logs the full param JSON as an error and sends that same JSON as the mp_js_runtime_error
 * event data. It makes no parameter checks and answers ok unless a call throws.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.tt.miniapphost.AppBrandLogger;

import org.jetbrains.annotations.NotNull;

/**
 * reportJsRuntimeError: an uncaught error of the app's JS (its message, stack and the rest of the
 * params) is logged and reported as the mp_js_runtime_error event.
 */
public class ReportJsRuntimeErrorApi extends BaseUiApi {
    public ReportJsRuntimeErrorApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        // The log line and the event carry the same params, so nothing the app sent is left out of
        // either.
        AppBrandLogger.e("ReportJsRuntimeErrorApi", apiInvokeInfo.getParamJson());
        getContext().getService(AbstractEventApi2.class).sendEvent(
                new AbstractEventApi2.EventData("mp_js_runtime_error", apiInvokeInfo.getParamJson(), false));
        return buildOkResult();
    }
}
