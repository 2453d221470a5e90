/*
 * Base for API handlers whose calls carry type, schema and data parameters. handleApi parses them
 * once into ParsedParams, then either reports the parse error through callbackApiResult or passes
 * the result to the subclass's handleParams. Only data is required; type and schema may be absent.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class ParamsParsingApiHandler extends BaseApiHandler {
    public ParamsParsingApiHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Final so every subclass goes through this check; handleParams is never reached when data is
     * missing or not a JSONObject.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ParsedParams parsedParams = new ParsedParams(apiInvokeInfo);
        if (parsedParams.error != null) {
            callbackApiResult(parsedParams.error);
        } else {
            handleParams(parsedParams, apiInvokeInfo);
        }
    }

    public abstract void handleParams(@NotNull ParsedParams parsedParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class ParsedParams {
        /**
         * Set only for a bad data parameter; it is private but still readable by the enclosing
         * handler.
         */
        @Nullable
        private ApiResult error = null;
        @Nullable
        public final String type;
        @Nullable
        public final String schema;
        @Nullable
        public final JSONObject data;

        public ParsedParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String name = apiInvokeInfo.getApiName();

            String type = null;
            // A value that is not a String is treated like a missing one, leaving type null with
            // no error; schema is read the same way.
            Object value = apiInvokeInfo.getParam("type", String.class);
            if (value instanceof String) {
                type = (String) value;
            }

            String schema = null;
            value = apiInvokeInfo.getParam("schema", String.class);
            if (value instanceof String) {
                schema = (String) value;
            }

            JSONObject data = null;
            value = apiInvokeInfo.getParam("data", JSONObject.class);
            if (value instanceof JSONObject) {
                data = (JSONObject) value;
            } else if (value == null) {
                error = ApiErrorFactory.INSTANCE.buildParamMissing(name, "data");
            } else {
                error = ApiErrorFactory.INSTANCE.buildParamTypeInvalid(name, "data", "JSONObject");
            }
            this.type = type;
            this.schema = schema;
            this.data = data;
        }
    }
}
