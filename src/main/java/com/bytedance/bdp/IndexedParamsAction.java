/*
 * Base for asynchronous handlers that take one integer index. handleApi parses it into
 * IndexParams. When the index is absent or is not an Integer, it sends a missing-parameter or type
 * error through sendResult and stops; otherwise it calls the subclass's handleIndexedAction with
 * the parsed value. Because handleApi is final, this check always comes before subclass code.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IndexedParamsAction extends BaseApiHandler {

    public IndexedParamsAction(@NotNull AppContext appbrandContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appbrandContext, apiInfoEntity);
    }

    public abstract void handleIndexedAction(@NotNull IndexParams indexParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        IndexParams indexParams = new IndexParams(apiInvokeInfo);
        if (indexParams.error != null) {
            sendResult(indexParams.error);
            return;
        }

        handleIndexedAction(indexParams, apiInvokeInfo);
    }

    public final class IndexParams {

        @NotNull
        public final Integer index;
        @Nullable
        private ApiResult error;

        public IndexParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object indexTemp = apiInvokeInfo.getParam("index", Integer.class);
            // Any Integer passes, including negative or very large values; no bounds check is made
            // here.
            if (indexTemp instanceof Integer) {
                index = (Integer) indexTemp;
            } else {
                // Null only together with a set error, so handleIndexedAction never receives it.
                index = null;
                if (indexTemp == null)
                    error = ApiErrorFactory.Companion.missingParam(apiName, "index");
                else
                    error = ApiErrorFactory.Companion.paramTypeError(apiName, "index", "Integer");

            }
        }
    }
}
