/*
 * Base for API handlers that take a navigation bar color request. handleApi parses the call into
 * ColorParams and checks them before the subclass's handle runs. A missing or non-string
 * backgroundColor ends the call with an error result and handle is never called. frontColor is
 * optional. failWithMessage gives subclasses a way to fail with a fixed error code.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class NavigationBarColorHandler extends BaseContextApi3 {

    public NavigationBarColorHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

    public abstract void handle(@NotNull ColorParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ColorParams params = new ColorParams(apiInvokeInfo);
        if (params.error != null) {
            invokeCallback(params.error);
            return;
        }
        handle(params, apiInvokeInfo);
    }

    public final class ColorParams {
        @Nullable
        private ApiResult error;

        @Nullable
        public final String frontColor;

        @NotNull
        public final String backgroundColor;

        /**
         * Parses both parameters once. Only backgroundColor can set error.
         */
        public ColorParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object frontColor = apiInvokeInfo.getParam("frontColor", String.class);
            // A missing or non-string frontColor quietly becomes null and never causes an error.
            if (frontColor instanceof String) {
                this.frontColor = (String)frontColor;
            }
            else {
                this.frontColor = null;
            }
            Object backgroundColor = apiInvokeInfo.getParam("backgroundColor", String.class);
            if (backgroundColor instanceof String) {
                this.backgroundColor = (String)backgroundColor;
            }
            else {
                // A null value means the parameter was absent, giving a missing-param error. Any
                // other non-string value gives a wrong-type error that names String as the
                // expected type.
                if (backgroundColor == null) {
                    this.error = ApiErrorFactory2.INSTANCE.missingParam(apiName, "backgroundColor");
                } else {
                    this.error = ApiErrorFactory2.INSTANCE.wrongParamType(apiName, "backgroundColor", "String");
                }
                // Null only on the error path, where handleApi returns before handle can see it.
                this.backgroundColor = null;
            }
        }
    }

    public final void failWithMessage(String message) {
        String apiName = getApiName();
        // Formatting with "%s" gives the message unchanged, or the text "null" for a null message.
        String errMsg = String.format("%s", message);
        // Every failure raised this way uses error code 20001 and carries the current API name.
        invokeCallback(ApiResult.Builder.Companion.create(apiName, errMsg, 20001).build());
    }

}
