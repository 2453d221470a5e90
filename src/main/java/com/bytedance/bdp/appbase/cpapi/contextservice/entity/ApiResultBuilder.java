/*
 * A top-level ApiResultBuilder.ApiResultFactory whose create and error forward to the factory
 * nested in ApiResult and return the same failure builder. The private constructors leave only the
 * static calls usable.
 */
package com.bytedance.bdp.appbase.cpapi.contextservice.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The name under which some callers reach ApiResult's factory. */
public final class ApiResultBuilder {
    private ApiResultBuilder() {
    }

    public static final class ApiResultFactory {
        private ApiResultFactory() {
        }

        @NotNull
        public static ApiResult.ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }

        /**
         * Same as create in spite of the name.
         */
        @NotNull
        public static ApiResult.ApiResultBuilder error(@NotNull String apiName, @Nullable String reason, int errCode) {
            return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }
}
