/*
 * Checks the call's parameters, asks the measuring service for the text's width and returns the
 * service's answer as the API result. Only text is required; the other two parameters fall back to
 * defaults.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * measureText: the width of text drawn at fontSize in the first available of fontFamily, measured
 * by the app's text measuring service.
 */
public class MeasureTextHandler extends BaseUiApi {
    public MeasureTextHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) throws Exception {
        Object text = apiInvokeInfo.getParam("text", String.class);
        // A null read means the parameter was absent and gives the missing error; any other
        // non-String value gives the wrong-type error.
        if (!(text instanceof String)) {
            return text == null ? ApiErrorFactory2.missing(getApiName(), "text") : ApiErrorFactory2.wrongType(getApiName(), "text", "String");
        }
        Object fontSize = apiInvokeInfo.getParam("fontSize", Integer.class);
        Object fontFamily = apiInvokeInfo.getParam("fontFamily", JSONArray.class);
        // A fontSize that is absent or not an Integer becomes 0, and a fontFamily that is not an
        // array becomes null.
        String measured = getAppContext().getService(AbsMeasureTextApi.class).measureTextWidth(
                fontSize instanceof Integer ? (Integer) fontSize : 0,
                fontFamily instanceof JSONArray ? (JSONArray) fontFamily : null,
                (String) text);
        // The service answers with JSON text and its "data" object becomes the result, null when
        // there is none; text that is not JSON throws out of invoke.
        return buildOkResult(new JSONObject(measured).optJSONObject("data"));
    }
}
