/*
 * Base for button APIs. handleApi parses buttonId and type into a ButtonTypeParams and reports a
 * stored error through callbackResult; otherwise it hands the params to the subclass's
 * handleParams. Both parameters are required Strings.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ButtonApiHandler extends BaseApiHandler {
    public ButtonApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ButtonTypeParams params = new ButtonTypeParams(apiInvokeInfo);

        if (params.error != null) {
            callbackResult(params.error);
            return;
        }

        handleParams(params, apiInvokeInfo);
    }

    public abstract void handleParams(@NotNull ButtonTypeParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Both final fields are assigned on every path, either to the value or to null alongside a
     * recorded error.
     */
    public final class ButtonTypeParams {
        @NotNull
        public final String buttonId;
        @NotNull
        public final String type;
        @Nullable
        private ApiResult error;

        public ButtonTypeParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object ___buttonId = apiInvokeInfo.getParam("buttonId", String.class);
            if (___buttonId instanceof String) {
                this.buttonId = (String) ___buttonId;
            } else {
                // A null value yields a missing-parameter error, and any other non-String value
                // yields a type error naming "String".
                this.error = ___buttonId == null ? ApiErrorFactory.INSTANCE.createMissingParamError(apiName, "buttonId") : ApiErrorFactory.INSTANCE.createParamTypeError(apiName, "buttonId", "String");
                this.buttonId = null;
            }
            Object ___type = apiInvokeInfo.getParam("type", String.class);
            if (___type instanceof String) {
                this.type = (String) ___type;
            } else {
                // Checked after buttonId, so when both are bad this error replaces the buttonId
                // one. For example, a missing buttonId plus a numeric type reports only the type
                // error for "type".
                this.error = ___type == null ? ApiErrorFactory.INSTANCE.createMissingParamError(apiName, "type") : ApiErrorFactory.INSTANCE.createParamTypeError(apiName, "type", "String");
                this.type = null;
            }
        }
    }
}
