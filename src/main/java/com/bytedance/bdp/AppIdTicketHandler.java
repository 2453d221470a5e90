/*
 * Checks that an API call carries string appId and ticket parameters before a subclass handles it.
 * handleApi builds an AppIdTicketArgs from the invocation. If the constructor recorded an error,
 * that error goes back through callbackResult and onHandle is skipped. Otherwise the parsed args
 * and the original invocation go to the subclass's onHandle, which can report its own failures
 * through sendErrorMessage.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppIdTicketHandler extends BaseContextApi3 {
    /**
     * Builds a failure result under the current API name with the fixed code 21304 and passes it
     * to callbackResult. Formatting with "%s" turns a null message into the text "null".
     */
    public final void sendErrorMessage(String errMsg) {
        String apiName = getApiName();
        String retMsg = String.format("%s", errMsg);
        callbackResult(ApiResult.ApiResultFactory.Companion.createFail(apiName, retMsg, 21304).build());
    }

    public AppIdTicketHandler(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /**
     * Runs only after both parameters were read as strings, so implementations need not re-check
     * them.
     */
    public abstract void onHandle(@NotNull AppIdTicketHandler.AppIdTicketArgs arg, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // The constructor does the validation, so parsing and error detection happen in this one
        // step.
        AppIdTicketHandler.AppIdTicketArgs args = new AppIdTicketHandler.AppIdTicketArgs(apiInvokeInfo);
        if (args.error != null) {
            callbackResult(args.error);
        } else {
            onHandle(args, apiInvokeInfo);
        }
    }

    public final class AppIdTicketArgs {

        @NotNull
        public final String appId;
        @NotNull
        public final String ticket;

        /**
         * Stays null when both parameters parsed, and is set when either was missing or not a
         * string.
         */
        @Nullable
        private ApiResult error;

        /**
         * Each parameter falls into one of three cases. A String is kept, null gives a
         * params-required error, and any other object gives a type-invalid error; in both error
         * cases the field is set to null. Because ticket is checked after appId, a call where both
         * fail ends with the ticket error in error.
         */
        public AppIdTicketArgs(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object appIdObj = apiInvokeInfo.getParam("appId", String.class);
            if (appIdObj instanceof String) {
                appId = (String) appIdObj;
            } else {
                if (appIdObj == null) {
                    error = ApiErrorFactory.Companion.buildParamsIsRequired(apiName, "appId");
                } else {
                    error = ApiErrorFactory.Companion.buildParamTypeInvalid(apiName, "appId", "String");
                }
                appId = null;
            }

            Object ticketObj = apiInvokeInfo.getParam("ticket", String.class);
            if (ticketObj instanceof String) {
                ticket = (String) ticketObj;
            } else {
                if (ticketObj == null) {
                    error = ApiErrorFactory.Companion.buildParamsIsRequired(apiName, "ticket");
                } else {
                    error = ApiErrorFactory.Companion.buildParamTypeInvalid(apiName, "ticket", "String");
                }
                ticket = null;
            }
        }
    }
}
