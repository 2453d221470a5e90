/*
 * Base for asynchronous API handlers that take a name and an ID card number. handleApi parses both
 * into ParsedParams. If either is missing or is not a String, it sends the error result through
 * sendResult and stops; otherwise it calls the subclass's handleAction. replyInvalidParams and
 * VerifyResultBuilder give subclasses a fixed failure reply and a payload with errCode and
 * verifyResult entries.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseCpApi extends BaseApiHandler {

    public BaseCpApi(@NotNull AppContext context, @NotNull ApiInfoEntity infoEntity) {
        super(context, infoEntity);
    }

    public abstract void handleAction(@NotNull ParsedParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ParsedParams parsedParams = new ParsedParams(apiInvokeInfo);
        if (parsedParams.error != null) {
            sendResult(parsedParams.error);
            // Returning here keeps handleAction from ever running with null fields.
            return;
        }

        handleAction(parsedParams, apiInvokeInfo);
    }

    public final class ParsedParams {

        @NotNull
        public final String name;
        @NotNull
        public final String idCardNumber;

        @Nullable
        private ApiResult error;

        public ParsedParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object nameTemp = apiInvokeInfo.getParam("name", String.class);
            if (nameTemp instanceof String) {
                name = (String) nameTemp;
            } else {
                name = null;
                if (nameTemp == null)
                    error = ApiErrorFactory.Companion.missingParam(apiName, "name");
                else
                    error = ApiErrorFactory.Companion.paramTypeError(apiName, "name", "String");
            }
            // If both values fail, this second check overwrites the first error, so the reported
            // error names idCardNumber.
            Object idTemp = apiInvokeInfo.getParam("idCardNumber", String.class);
            if (idTemp instanceof String) {
                idCardNumber = (String) idTemp;
            } else {
                idCardNumber = null;
                if (idTemp == null)
                    error = ApiErrorFactory.Companion.missingParam(apiName, "idCardNumber");
                else
                    error = ApiErrorFactory.Companion.paramTypeError(apiName, "idCardNumber", "String");
            }
        }
    }

    /**
     * Sends a failure result with the message "invalid params" and code 20000, and attaches the
     * given payload, such as one built by VerifyResultBuilder.
     */
    public final void replyInvalidParams(CallbackResult clickEffect) {
        sendResult(ApiResult.Builder.Companion.create(getApiName(), String.format("invalid params"), 20000)
                .responseData(clickEffect)
                .build());
    }

    /**
     * Fluent builder for the verification payload: the setters may be called in any order or
     * skipped, and each one returns the same builder.
     */
    public static final class VerifyResultBuilder {

        @Nullable
        private Number errCode;

        @Nullable
        private String verifyResult;

        private VerifyResultBuilder() {

        }

        @NotNull
        public static VerifyResultBuilder create() {
            return new VerifyResultBuilder();
        }

        @NotNull
        public VerifyResultBuilder setErrCode(@Nullable Number errCode) {
            this.errCode = errCode;
            return this;
        }

        @NotNull
        public VerifyResultBuilder setVerifyResult(@Nullable String verifyResult) {
            this.verifyResult = verifyResult;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            // A new result is made on each build, so one builder can produce several payloads; put
            // is called for both keys whether or not their setter ran.
            CallbackResult result = new CallbackResult();
            result.put("errCode", errCode);
            result.put("verifyResult", verifyResult);
            return result;
        }
    }
}
