/*
 * Only event is required. params is optional, and anything other than a JSON object is sent as
 * null, so the call still succeeds.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * reportAppLog: one event of the developer, with its params, to the app's event reporter.
 */
public class ReportAppLogApi extends BaseUiApi {
    public ReportAppLogApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        Object event = apiInvokeInfo.getParam("event", String.class);
        if (!(event instanceof String)) {
            // These are missingParam and wrongParamType, where reportAnalytics makes the same
            // checks with missing and wrongType.
            return event == null ? ApiErrorFactory2.missingParam(getApiName(), "event")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "event", "String");
        }
        Object params = apiInvokeInfo.getParam("params", JSONObject.class);
        getContext().getService(AbstractEventApi2.class).sendEvent(new AbstractEventApi2.EventData((String) event,
                params instanceof JSONObject ? (JSONObject) params : null, true));
        return buildOkResult();
    }
}
