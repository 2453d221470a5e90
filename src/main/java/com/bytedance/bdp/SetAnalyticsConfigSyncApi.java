/*
 * Answers synchronously: it walks every top-level key of the request's params, hands each key and
 * its value to the AbstractEventApi2 service's sendCustomEvent, and then returns ok. There is no
 * validation, so an empty params object sends nothing and still succeeds.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * setAnalyticsConfigSync: each key of params becomes a common param the event reporter adds to
 * the developer's events (an empty value removes it).
 */
public class SetAnalyticsConfigSyncApi extends BaseUiApi {
    public SetAnalyticsConfigSyncApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        JSONObject params = apiInvokeInfo.getParamJson();
        AbstractEventApi2 reporter = getContext().getService(AbstractEventApi2.class);
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString gives the value as text, so {"level": 3} is sent as key "level" with value
            // "3", and a nested object goes as its JSON text.
            reporter.sendCustomEvent(key, params.optString(key));
        }
        return buildOkResult();
    }
}
