/*
 * Validates the three keyboard-value parameters up front and passes them to a subclass only when
 * all are present and correctly typed. handleApi builds a ParamParser, which reads every parameter
 * and keeps only the first failure. On failure the call is answered with that error and
 * handleInput is never reached. handleApi is final, so a subclass cannot skip the check.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for the keyboard value API: checks the Integer "inputId" and "cursor" and the String
 * "value" before the subclass handles the call.
 */
public abstract class ImeApiHandlerBase extends BaseApiHandler {
    public ImeApiHandlerBase(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.error != null) {
            callbackResult(parser.error);
            return;
        }
        handleInput(parser, apiInvokeInfo);
    }

    /**
     * This runs only after every field of paramParser passed its check, so inputId, cursor and
     * value are non-null here despite their annotations.
     */
    public abstract void handleInput(@NotNull ParamParser paramParser, @NotNull ApiInvokeInfo apiInvokeInfo);

    public static final class ParamParser {
        @Nullable
        private ApiResult error;
        @Nullable
        public final Integer inputId;
        @Nullable
        public final Integer cursor;
        @Nullable
        public final String value;

        /**
         * All three params are read even after one fails, but only the first failure is recorded.
         * For example, a missing inputId together with a wrongly typed value reports only the
         * missing inputId.
         */
        public ParamParser(@NotNull ApiInvokeInfo info) {
            inputId = (Integer) check(info, "inputId", Integer.class);
            cursor = (Integer) check(info, "cursor", Integer.class);
            value = (String) check(info, "value", String.class);
        }

        /** The value when it has the type; otherwise records the first error and gives null. */
        @Nullable
        private Object check(ApiInvokeInfo info, String name, Class<?> type) {
            Object value = info.getParam(name, type);
            if (type.isInstance(value)) {
                return value;
            }
            if (error == null) {
                error = value == null ? ApiErrorFactory.INSTANCE.paramRequired(info.getApiName(), name)
                        : ApiErrorFactory.INSTANCE.paramTypeInvalid(info.getApiName(), name, type.getSimpleName());
            }
            return null;
        }
    }
}
