/*
 * invoke checks both parameters, then sends one AbstractEventApi2.EventData built from them
 * through the app context's service, and answers ok at once.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * reportAnalytics: the app's own analytics event "event" (a string) with its "value" (an
 * object), sent as a developer event through the app's event report service.
 */
public class ReportAnalyticsApi extends BaseUiApi {

    public ReportAnalyticsApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        // A null event answers missing, and a non-string event answers wrongType. value is checked
        // the same way after it.
        Object event = apiInvokeInfo.getParam("event", String.class);
        if (!(event instanceof String)) {
            return event == null ? ApiErrorFactory2.missing(getApiName(), "event")
                    : ApiErrorFactory2.wrongType(getApiName(), "event", "String");
        }
        Object value = apiInvokeInfo.getParam("value", JSONObject.class);
        if (!(value instanceof JSONObject)) {
            return value == null ? ApiErrorFactory2.missing(getApiName(), "value")
                    : ApiErrorFactory2.wrongType(getApiName(), "value", "JSONObject");
        }
        // The third EventData argument is true here and for reportAppLog, but false for the
        // runtime-error and timeline events.
        getAppContext().getService(AbstractEventApi2.class)
                .sendEvent(new AbstractEventApi2.EventData((String) event, (JSONObject) value, true));
        return buildOkResult();
    }
}
