/*
 * Passes two optional arguments of an API call, a String id and an Integer show, to the subclass's
 * doHandle. handleApi parses them into IdShowParams and checks its error first. The constructor
 * never sets error, so every call reaches doHandle.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractIdShowApi extends BaseContextApi3 {

    public AbstractIdShowApi(
            @NotNull com.bytedance.bdp.SandboxAppApiRuntime apiRuntime,
            @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity entity
    ) {
        super(apiRuntime, entity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        IdShowParams params = new IdShowParams(apiInvokeInfo);
        if (params.error != null) {
            reportError(params.error);
            return;
        }

        doHandle(params, apiInvokeInfo);
    }

    public abstract void doHandle(@NotNull IdShowParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class IdShowParams {
        /**
         * Null when id is absent or is not a String, and no error is recorded either way.
         */
        @Nullable
        public final String id;

        /**
         * Null when show is absent or is not an Integer, so doHandle sees null rather than a
         * default number.
         */
        @Nullable
        public final Integer show;

        @Nullable
        private ApiResult error;

        public IdShowParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String functionName = apiInvokeInfo.getApiName();
            Object paramId = apiInvokeInfo.getParam("id", String.class);
            if (paramId instanceof String) {
                this.id = (String) paramId;
            } else {
                this.id = null;
            }
            Object paramShow = apiInvokeInfo.getParam("show", Integer.class);
            if (paramShow instanceof Integer) {
                this.show = (Integer) paramShow;
            } else {
                this.show = null;
            }
        }
    }
}
