/*
 * Base for synchronous ad API handlers: doInvoke parses the call's arguments into an AdParams and
 * returns its error result if any check failed, otherwise it passes the parsed values to the
 * subclass's handleAdAction. Because doInvoke is final, every ad action goes through the same
 * checks before its own code runs.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAdAction extends BaseSyncApiHandler {

    public BaseAdAction(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Runs only after parsing succeeded, so props.type is always one of create, load, show or
     * destroy.
     */
    public abstract ApiResult handleAdAction(@NotNull BaseAdAction.AdParams props, @NotNull ApiInvokeInfo apiInvokeInfo);


    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        BaseAdAction.AdParams adParams = new AdParams(apiInvokeInfo);
        if (adParams.error != null) {
            return adParams.error;
        }

        return handleAdAction(adParams, apiInvokeInfo);
    }

    public final class AdParams {

        @NotNull
        public final String type;

        @Nullable
        private ApiResult error;

        public AdParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object adUnitIdTemp = apiInvokeInfo.getParam("adUnitId", String.class);
            if (adUnitIdTemp instanceof String) {
                String adUnitId = (String) adUnitIdTemp;
            } else {
                if (adUnitIdTemp == null)
                    error = ApiErrorFactory.Companion.missingParam(apiName, "adUnitId");
                else
                    error = ApiErrorFactory.Companion.paramTypeError(apiName, "adUnitId", "String");
            }
            Object typeTemp = apiInvokeInfo.getParam("type", String.class);
            if (typeTemp instanceof String) {
                type = (String) typeTemp;
            } else {
                // A null type here makes the validity check below fail as well.
                type = null;
                if (typeTemp == null)
                    error = ApiErrorFactory.Companion.missingParam(apiName, "type");
                else
                    error = ApiErrorFactory.Companion.paramTypeError(apiName, "type", "String");
            }
            //Ad action 接口传参校验
            if (
                    type == null ||
                            !(type.equals("create") || type.equals("load") || type.equals("show") || type.equals("destroy"))
            ) {
                // Checks run in order and each failure overwrites error, so the last failing check
                // is the one reported. A missing type first sets missingParam, then this line
                // replaces it with paramInvalid, and any type problem hides an earlier adUnitId
                // error.
                error = ApiErrorFactory.Companion.paramInvalid(apiName, "type");
            }
        }
    }
}
