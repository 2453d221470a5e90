/*
 * Base for API handlers that take a single string parameter named "value". handleApi parses it
 * into ValueParams, then either responds with the parse error or passes the parsed value and the
 * original invocation to the subclass's doHandle.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractValueApi extends BaseApiHandler {
    public AbstractValueApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo data) {
        ValueParams valueParams = new ValueParams(data);
        if (valueParams.error != null) {
            respond(valueParams.error);
        } else {
            doHandle(valueParams, data);
        }
    }

    /**
     * Called only when parsing left no error; valueParams.value is never null here.
     */
    public abstract void doHandle(@NotNull ValueParams valueParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class ValueParams {
        @Nullable
        private ApiResult error;
        @NotNull
        public final String value;

        public ValueParams(@NotNull ApiInvokeInfo data) {
            data.parseParams();
            Object valueParam = data.getParam("value", String.class);
            // A missing value, or one that getParam does not return as a String, becomes the empty
            // string instead of null, so doHandle never has to check for null.
            value = valueParam instanceof String ? (String) valueParam : "";
        }
    }
}
