/*
 * Base for context API handlers that check the invocation before running it. handleApi, which
 * subclasses cannot override, builds a CodeCheck from the invoke info. If the check holds an error
 * result, that result is sent back through callbackResult. Otherwise the subclass's handle
 * receives the check together with the original invoke info.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContextApiHandler extends BaseApiHandler {
    public abstract void handle(@NotNull CodeCheck codeCheck, @NotNull ApiInvokeInfo apiInvokeInfo);

    public ContextApiHandler(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        CodeCheck codeCheck = new CodeCheck(apiInvokeInfo);
        if (codeCheck.error != null) {
            callbackResult(codeCheck.error);
        } else {
            handle(codeCheck, apiInvokeInfo);
        }
    }

    public final class CodeCheck {
        @Nullable
        private ApiResult error;

        /**
         * Reads the code parameter as an Integer; handleApi consults error and, when it is
         * non-null, sends it instead of calling handle.
         */
        public CodeCheck(@NotNull ApiInvokeInfo apiInfoEntity) {
            apiInfoEntity.getApiName();
            Object code = apiInfoEntity.getParam("code", Integer.class);
            if (code instanceof Integer) {
                Integer codeValue = (Integer) code;
            }
        }
    }
}
