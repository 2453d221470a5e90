/*
 * Checks that an API call carries a string phoneNumber parameter before a subclass handles it.
 * handleApi builds a PhoneNumberArgs. A recorded error is returned through callbackResult and
 * onHandle is skipped; otherwise the parsed value and the invocation go to onHandle.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseContextHandler3 extends BaseContextApi3 {
    public BaseContextHandler3(@NotNull final SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void onHandle(@NotNull BaseContextHandler3.PhoneNumberArgs arg, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // A non-null error after construction means onHandle must not run.
        BaseContextHandler3.PhoneNumberArgs args = new BaseContextHandler3.PhoneNumberArgs(apiInvokeInfo);
        if (args.error != null) {
            callbackResult(args.error);
        } else {
            onHandle(args, apiInvokeInfo);
        }
    }

    public final class PhoneNumberArgs {

        @NotNull
        public final String phoneNumber;

        @Nullable
        private ApiResult error;

        /**
         * A String value is kept. Null yields a params-required error, any other type yields a
         * type-invalid error, and in either case phoneNumber is set to null.
         */
        public PhoneNumberArgs(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object phoneNumberObj = apiInvokeInfo.getParam("phoneNumber", String.class);
            if (phoneNumberObj instanceof String) {
                phoneNumber = (String) phoneNumberObj;
            } else {
                if (phoneNumberObj == null) {
                    error = ApiErrorFactory.Companion.buildParamsIsRequired(apiName, "phoneNumber");
                } else {
                    error = ApiErrorFactory.Companion.buildParamTypeInvalid(apiName, "phoneNumber", "String");
                }
                phoneNumber = null;
            }
        }
    }
}
