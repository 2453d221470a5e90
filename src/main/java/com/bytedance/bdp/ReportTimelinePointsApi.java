/*
 * invoke requires points to be a JSON array, wraps it as an object under the key "points", sends
 * it as one event and answers ok.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * reportTimelinePoints: the launch timeline points the JS side measured go to the event reporter
 * as one mp_timeline_points event.
 */
public class ReportTimelinePointsApi extends BaseUiApi {
    public ReportTimelinePointsApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        // A null value answers missingParam, and any other type answers wrongParamType with the
        // type name Array.
        Object points = apiInvokeInfo.getParam("points", JSONArray.class);
        if (!(points instanceof JSONArray)) {
            return points == null ? ApiErrorFactory2.missingParam(getApiName(), "points")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "points", "Array");
        }
        // JSONObject.put can throw JSONException, which invoke lets out through its throws clause.
        getContext().getService(AbstractEventApi2.class).sendEvent(new AbstractEventApi2.EventData("mp_timeline_points",
                new JSONObject().put("points", points), false));
        return buildOkResult();
    }
}
