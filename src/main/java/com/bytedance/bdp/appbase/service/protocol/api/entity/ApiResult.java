/*
 * Gives the contextservice ApiResult a subclass in the service package and nests factory classes
 * whose every method forwards to the contextservice ApiResultBuilder.ApiResultFactory. The several
 * fail-style creators all produce the same builder from name, reason and errCode. Only
 * createOkWithData differs: it builds from a null CallbackResult and then attaches response data.
 * None of the nested classes can be instantiated, because each has only a private constructor.
 */
package com.bytedance.bdp.appbase.service.protocol.api.entity;

import com.bytedance.bdp.SandboxJsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * A service API's result: the developer API result under the service side's name (see the
 * ApiResult of cpapi.contextservice.entity). The nested holders are the service side's names
 * for the one builder.
 */
public class ApiResult extends com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult {
    /**
     * Protected, so outside this package only subclasses such as ApiCallbackData can construct
     * one.
     */
    protected ApiResult(@NotNull String apiName, @Nullable String failReason, int errCode, @NotNull JSONObject data) {
        super(apiName, failReason, errCode, data);
    }

    public static final class ApiResultBuilder {
        /**
         * Holds no state; it only groups ApiResultFactory under the service-side builder name.
         */
        private ApiResultBuilder() {
        }

        public static final class ApiResultFactory {
            private ApiResultFactory() {
            }

            @NotNull
            public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
                return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
            }

            @NotNull
            public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                // Makes the same call as create: only the name differs, and the builder produced
                // is identical.
                return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
            }

            @NotNull
            public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder buildSetStorageFail(@NotNull String apiName, @Nullable String reason, int errCode) {
                // Also identical to create; nothing storage-specific is added.
                return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
            }

            /** An ok result carrying the given payload (none when null). */
            @NotNull
            public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder createOkWithData(@NotNull String apiName, @Nullable SandboxJsonObject data) {
                // Casting null to CallbackResult selects the two-argument overload that takes a
                // CallbackResult at compile time; responseData then sets the payload on the
                // returned builder.
                return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                        .create(apiName, (com.bytedance.bdp.CallbackResult) null).responseData(data);
            }
        }
    }

    public static final class ApiResultFactory {
        private ApiResultFactory() {
        }

        @NotNull
        public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder create(@NotNull String apiName, @Nullable String reason, int errCode) {
            // Does the same forwarding as ApiResultBuilder.ApiResultFactory.create, reachable
            // through a shorter path.
            return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public static com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder createFail(@NotNull String apiName, @Nullable String reason, int errCode) {
            return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, reason, errCode);
        }
    }

}
