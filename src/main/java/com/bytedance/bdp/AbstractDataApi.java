/*
 * Base for APIs that take a required string "key" parameter and return their result directly.
 * invoke builds a KeyParam from the call, which checks the parameter. If the check set an error,
 * that ApiResult is returned as it is and process is never reached. Otherwise the subclass's
 * process receives the checked key together with the original invocation. DataResultBuilder is a
 * small fluent helper that packs a "data" string and a "dataType" string into a CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractDataApi extends BaseUiApi {
    public AbstractDataApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * Subclass hook; it is reached only with a KeyParam whose key is a non-empty String.
     */
    public abstract ApiResult process(@NotNull KeyParam paramKey, @NotNull ApiInvokeInfo invokeInfo);


    @Override
    public final ApiResult invoke(@NotNull ApiInvokeInfo invokeInfo) {
        final KeyParam param = new KeyParam(invokeInfo);
        if (param.error != null) {
            return param.error;
        }
        return process(param, invokeInfo);
    }

    public final class KeyParam {
        /**
         * Rules: a missing key gives paramNull, a non-String gives paramTypeError, and "" passes
         * the type check but then gets paramInvalid. In every error case except "", key stays
         * null, and invoke returns before process could see it.
         */
        public KeyParam(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object value = invokeInfo.getParam("key", String.class);
            String key;
            if (value instanceof String) {
                key = (String) value;
            } else {
                error = value == null ? ApiErrorFactory2.INSTANCE.paramNull(apiName, "key") :
                        ApiErrorFactory2.INSTANCE.paramTypeError(apiName, "key", "String");
                key = null;
            }
            this.key = key;
            // The null guard is needed because key is null after a failed type check, and calling
            // equals on it would throw.
            if (key != null && this.key.equals("")) {
                error = ApiErrorFactory2.INSTANCE.paramInvalid(apiName, "key");
            }
        }

        @NotNull
        public final String key;

        @Nullable
        private ApiResult error;
    }

    public static final class DataResultBuilder {

        private DataResultBuilder() {}

        @NotNull
        public static DataResultBuilder create() {
            return new DataResultBuilder();
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            result.put("data", data);
            result.put("dataType", dataType);
            return result;
        }

        @NotNull
        public DataResultBuilder setData(@NotNull  String data) {
            this.data = data;
            return this;
        }

        @NotNull
        public DataResultBuilder setDataType(@NotNull String dataType) {
            this.dataType = dataType;
            return this;
        }

        @NotNull
        private String data;
        @NotNull
        private String dataType;
    }
}
