/*
 * Base for API handlers that take a tmplIds argument. handleApi parses the call into
 * TemplateIdsParams. If an error result is stored, it answers with that result; otherwise it
 * passes the parsed params and the original call to the subclass's onTemplateIds.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class TemplateIdsHandler extends BaseApiHandler {

    public final class TemplateIdsParams {
        @Nullable
        private ApiResult error;
        @Nullable
        public final JSONArray tmplIds;

        public TemplateIdsParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getParams();
            Object value = apiInvokeInfo.getParam("tmplIds", JSONArray.class);
            // Any value that is not a JSONArray, including a missing one, leaves tmplIds null
            // instead of failing.
            this.tmplIds = value instanceof JSONArray ? (JSONArray) value : null;
        }
    }

    public TemplateIdsHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public abstract void onTemplateIds(@NotNull TemplateIdsParams templateIdsParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        TemplateIdsParams templateIdsParams = new TemplateIdsParams(apiInvokeInfo);
        if (templateIdsParams.error != null) {
            callbackResult(templateIdsParams.error);
        } else {
            onTemplateIds(templateIdsParams, apiInvokeInfo);
        }
    }
}
