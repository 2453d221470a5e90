/*
 * Keeps, per handler, the adapted runtime, the API's description and the call currently being
 * answered; subclasses implement handleApiInvoke, record the call with setInvokeInfo and reply
 * through one of many helpers that all end in callbackResult. Results come in a few fixed kinds:
 * ok with optional data, failure with code 21104, parameter errors with 20000, not supported
 * 10301, auth deny 10200, system auth deny 10201, cancel 10502 and background 10500. buildResult
 * turns an operation outcome into one of these. The nested ApiErrorFactory and Errors classes add
 * only more names for the three parameter errors.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Root of the developer API handlers, and the maker of their parameter errors.
 *
 * A handler serves one API (its ApiInfoEntity) in one runtime. The runtime calls
 * handleApiInvoke once per call; the handler bases implement it: BaseApiHandler (and
 * BaseContextApi3) run the call and answer later through the call's callback, BaseUiApi and
 * BaseSyncApiHandler answer at once. The answer helpers below all end in callbackResult.
 *
 * The parameter errors have one body each (missing, wrongType, invalidValue); the other static
 * methods, the nested ApiErrorFactory and the Companion / INSTANCE / instance object are the
 * names callers reach them by.
 */
public abstract class ApiErrorFactory2 {
    /** Code of a parameter that is missing, of the wrong type or invalid. */
    public static final int PARAM_ERROR = 20000;
    /** Code of an error inside the runtime. */
    public static final int INTERNAL_ERROR = 21104;

    /**
     * All three names are the same Errors.INSTANCE.
     */
    @NotNull
    public static final Errors Companion = Errors.INSTANCE;
    @NotNull
    public static final Errors INSTANCE = Errors.INSTANCE;
    @NotNull
    public static final Errors instance = Errors.INSTANCE;

    /**
     * Wrapped once in the constructor by SandboxAppApiRuntime.Adapter; every getter from
     * getContext to getApiContext returns this one wrapper.
     */
    @NotNull
    private final SandboxAppApiRuntime runtime;
    @NotNull
    private final ApiInfoEntity apiInfoEntity;
    /**
     * Volatile so the thread that later answers sees the call that setInvokeInfo recorded; only
     * that method writes it, and a newer call replaces an older one, so answers sent after that go
     * to the newer.
     */
    @Nullable
    private volatile ApiInvokeInfo invokeInfo;

    public ApiErrorFactory2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        this.runtime = SandboxAppApiRuntime.Adapter.of(runtime);
        this.apiInfoEntity = apiInfoEntity;
    }

    /** Runs one call. */
    @NotNull
    public abstract ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo);

    /** Called before each call is run. */
    public void onBeforeInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
    }

    /** Records the call being run, the one the answer helpers answer. */
    protected final void setInvokeInfo(@NotNull ApiInvokeInfo apiInvokeInfo) {
        this.invokeInfo = apiInvokeInfo;
    }

    @Nullable
    public final ApiInvokeInfo getInvokeInfo() {
        // Null until setInvokeInfo runs.
        return invokeInfo;
    }

    @NotNull
    public final String getApiName() {
        // Reads getApiName of the cpapi entity, unlike ApiErrorFactory, which reads getApi.
        return apiInfoEntity.getApiName();
    }

    @NotNull
    public final ApiInfoEntity getApiInfoEntity() {
        return apiInfoEntity;
    }

    // The runtime the handler serves, under the names the handlers use.

    @NotNull
    public SandboxAppApiRuntime getContext() {
        // One of nine getters here that return the same runtime object; any of them gives an
        // identical result.
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getAppContext() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getApiRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getAppRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getSandboxAppApiRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getSandboxRuntime() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getContextService() {
        return runtime;
    }

    @NotNull
    public SandboxAppApiRuntime getApiContext() {
        return runtime;
    }

    // Results.

    @NotNull
    public final ApiResult buildOkResult() {
        // An ok result with no payload; the cast fixes which overload of create receives the null.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), (CallbackResult) null).build();
    }

    @NotNull
    public final ApiResult buildOkResult(@Nullable CallbackResult data) {
        // A null CallbackResult here gives the same result as buildOkResult().
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), data).build();
    }

    @NotNull
    public final ApiResult buildOkResult(@Nullable SandboxJsonObject data) {
        // The JSON forms pass a null CallbackResult to create and attach the object through
        // responseData instead.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), (CallbackResult) null).responseData(data).build();
    }

    @NotNull
    public final ApiResult buildOkResult(@Nullable JSONObject data) {
        // Same as the SandboxJsonObject form but takes a plain org.json object.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), (CallbackResult) null).responseData(data).build();
    }

    @NotNull
    public final ApiResult buildErrorResult(@NotNull Throwable throwable) {
        // Same as toErrorResult: code 21104, "internal error " plus the throwable's toString.
        return internalError(getApiName(), throwable);
    }

    @NotNull
    public final ApiResult buildFailResult(@Nullable String reason) {
        // The reason goes to create as the message, null included; the code is always 21104.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), reason, INTERNAL_ERROR).build();
    }

    // Answers to the call being run; each ends in callbackResult.

    /** Answers the call being run; without one (no call yet) the answer is dropped. */
    public void callbackResult(@NotNull ApiResult result) {
        // Reads the volatile field once so the null check and the callback see the same call.
        ApiInvokeInfo info = invokeInfo;
        if (info != null) {
            info.callback(result);
        }
    }

    public void callbackOk() {
        // Each ok form builds with the matching buildOkResult overload, so the data type decides
        // where it lands: a CallbackResult in create, JSON objects in responseData.
        callbackResult(buildOkResult());
    }

    public void callbackOk(@Nullable CallbackResult data) {
        callbackResult(buildOkResult(data));
    }

    public void callbackOk(@Nullable SandboxJsonObject data) {
        callbackResult(buildOkResult(data));
    }

    public void callbackOk(@Nullable JSONObject data) {
        callbackResult(buildOkResult(data));
    }

    public void callbackFail(@Nullable String reason) {
        callbackResult(buildFailResult(reason));
    }

    public void callbackUnknownError(@NotNull String where) {
        // The step name is appended: callbackUnknownError("onLoad") answers code 21104 with
        // "unknown error in onLoad".
        callbackResult(buildFailResult("unknown error in " + where));
    }

    public void callbackInternalError(@Nullable String reason) {
        // Same result as callbackFail: code 21104 with the reason as message.
        callbackResult(buildFailResult(reason));
    }

    /**
     * Aliases from here forward without changes: names taking a String go to callbackFail, those
     * taking data go to callbackOk, those taking an ApiResult go straight to callbackResult.
     */
    public void callbackFailure(@Nullable String reason) { callbackFail(reason); }
    public void callbackFailure(@NotNull ApiResult result) { callbackResult(result); }
    public void notifyFailure(@Nullable String reason) { callbackFail(reason); }
    public void notifyFailure(@NotNull ApiResult result) { callbackResult(result); }
    /**
     * Success aliases: with no argument an ok result with no data; with data, the same as
     * callbackOk of that type.
     */
    public void callbackSuccess() { callbackOk(); }
    public void callbackSuccess(@Nullable CallbackResult data) { callbackOk(data); }
    public void callbackSuccess(@Nullable SandboxJsonObject data) { callbackOk(data); }
    public void callbackSuccess(@Nullable JSONObject data) { callbackOk(data); }
    public void callbackData(@Nullable CallbackResult data) { callbackOk(data); }
    public void callbackData(@Nullable SandboxJsonObject data) { callbackOk(data); }
    public void respondSuccess(@Nullable CallbackResult data) { callbackOk(data); }
    public void respondSuccess(@Nullable SandboxJsonObject data) { callbackOk(data); }
    public void notifySuccess() { callbackOk(); }
    public void resultSuccess() { callbackOk(); }
    public void completeCall() { callbackOk(); }
    /**
     * Result aliases: the given ApiResult is sent as built, with no code or message added.
     */
    public void replyResult(@NotNull ApiResult result) { callbackResult(result); }
    public void finish(@NotNull ApiResult result) { callbackResult(result); }
    public void respond(@NotNull ApiResult result) { callbackResult(result); }
    public void respondError(@NotNull ApiResult result) { callbackResult(result); }
    public void sendResult(@NotNull ApiResult result) { callbackResult(result); }
    /**
     * Overloads by argument type: an ApiResult is sent as is, while data is wrapped as an ok
     * result.
     */
    public void sendResult(@Nullable SandboxJsonObject data) { callbackOk(data); }
    public void sendResult(@Nullable CallbackResult data) { callbackOk(data); }
    public void callback(@NotNull ApiResult result) { callbackResult(result); }
    public void callbackApiResult(@NotNull ApiResult result) { callbackResult(result); }
    public void callbackError(@NotNull ApiResult result) { callbackResult(result); }
    /**
     * The String form is a failure with code 21104; the ApiResult form sends the given result
     * unchanged.
     */
    public void callbackError(@Nullable String reason) { callbackFail(reason); }
    public void publishResult(@NotNull ApiResult result) { callbackResult(result); }
    public void invokeCallback(@NotNull ApiResult result) { callbackResult(result); }
    public void apiResultCallBack(@NotNull ApiResult result) { callbackResult(result); }
    public void fail(@NotNull ApiResult result) { callbackResult(result); }
    public void reportError(@NotNull ApiResult result) { callbackResult(result); }

    // Parameter and runtime errors: one body each.

    @NotNull
    public static ApiCallbackData missing(@NotNull String apiName, @NotNull String param) {
        // For example missing("getLocation", "type") builds code 20000 with "param type is
        // required".
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, "param " + param + " is required", PARAM_ERROR).build();
    }

    @NotNull
    public static ApiCallbackData wrongType(@NotNull String apiName, @NotNull String param, @NotNull String type) {
        // The type text is copied as given: wrongType("setData", "count", "Number") reads "param
        // count should be Number".
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, "param " + param + " should be " + type, PARAM_ERROR).build();
    }

    @NotNull
    public static ApiCallbackData invalidValue(@NotNull String apiName, @NotNull String param) {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, "param " + param + " is invalid", PARAM_ERROR).build();
    }

    @NotNull
    public static ApiCallbackData internalError(@NotNull String apiName, @NotNull Throwable throwable) {
        // The message uses the throwable's toString, class name plus message; the code is always
        // 21104.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(apiName, "internal error " + throwable, INTERNAL_ERROR).build();
    }

    /** An internal error of the handler's API that happened in the named step. */
    @NotNull
    public static ApiCallbackData createInternalError(@NotNull ApiErrorFactory2 handler, @NotNull String where) {
        // Only the step name is kept, not a throwable: createInternalError(handler, "parse") reads
        // "internal error in parse", code 21104, under the handler's API name.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(handler.getApiName(), "internal error in " + where, INTERNAL_ERROR).build();
    }

    /**
     * Aliases, each forwarding to one of the three bodies above.
     */
    public static ApiCallbackData buildParamRequiredError(String apiName, String param) { return missing(apiName, param); }
    public static ApiCallbackData buildParamTypeError(String apiName, String param, String type) { return wrongType(apiName, param, type); }
    public static ApiCallbackData invalidType(String apiName, String param, String type) { return wrongType(apiName, param, type); }
    public static ApiCallbackData missingParam(String apiName, String param) { return missing(apiName, param); }
    public static ApiCallbackData paramRequired(String apiName, String param) { return missing(apiName, param); }
    public static ApiCallbackData paramTypeInvalid(String apiName, String param, String type) { return wrongType(apiName, param, type); }
    public static ApiCallbackData paramValueInvalid(String apiName, String param) { return invalidValue(apiName, param); }
    public static ApiCallbackData wrongParamType(String apiName, String param, String type) { return wrongType(apiName, param, type); }

    /**
     * Inside ApiErrorFactory2 this simple name means this nested class, not the top-level service
     * root of the same name; outside, callers write ApiErrorFactory2.ApiErrorFactory.
     */
    public static final class ApiErrorFactory {
        /** The factory as callers reach it through an instance; the builders are static. */
        public static final ApiErrorFactory INSTANCE = new ApiErrorFactory();
        public static final ApiErrorFactory Companion = INSTANCE;

        private ApiErrorFactory() {
        }

        /**
         * Unqualified calls to missing and wrongType reach the outer statics; calls to
         * invalidValue reach this class's own invalidValue, which forwards to the outer one.
         */
        public static ApiCallbackData buildParamIllegal(String apiName, String param) { return invalidValue(apiName, param); }
        public static ApiCallbackData buildParamMissing(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData buildParamNull(String apiName, String param) { return missing(apiName, param); }
        /**
         * Here an empty parameter reports as invalid ("param x is invalid"), while paramEmpty
         * below reports it as required.
         */
        public static ApiCallbackData buildParamEmpty(String apiName, String param) { return invalidValue(apiName, param); }
        public static ApiCallbackData buildParamRequired(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData buildParamTypeError(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData buildParamTypeInvalid(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData buildParamValueInvalid(String apiName, String param) { return invalidValue(apiName, param); }
        public static ApiCallbackData createParamMissingError(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData createParamNullError(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData createParamTypeError(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData invalidType(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        /**
         * Named in full because an unqualified call here would resolve to this same method and
         * recurse until the stack overflows.
         */
        public static ApiCallbackData invalidValue(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public static ApiCallbackData missingParam(String apiName, String param) { return missing(apiName, param); }
        /**
         * Empty maps to missing here, "param x is required".
         */
        public static ApiCallbackData paramEmpty(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData paramInvalid(String apiName, String param) { return invalidValue(apiName, param); }
        public static ApiCallbackData paramMissing(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData paramRequired(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData paramTypeError(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData paramTypeInvalid(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        /**
         * With three arguments this is the type error: "param x should be" plus the type.
         */
        public static ApiCallbackData invalidParam(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData wrongParamType(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData paramTypeMismatch(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public static ApiCallbackData buildParamsIsRequired(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData createMissingParamError(String apiName, String param) { return missing(apiName, param); }
        public static ApiCallbackData paramValueInvalid(String apiName, String param) { return invalidValue(apiName, param); }
    }

    /** The parameter errors as an object, reached as Companion, INSTANCE or instance. */
    public static final class Errors {
        /**
         * Made when Errors is first loaded; the outer statics hold this one object.
         */
        @NotNull
        public static final Errors INSTANCE = new Errors();

        private Errors() {
        }

        /**
         * Instance methods with no state; none here shares a name with missing, wrongType or
         * invalidValue, so the unqualified calls reach the outer statics.
         */
        public ApiCallbackData missingParamError(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramTypeError(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public ApiCallbackData buildInvalidParamResult(String apiName, String param) { return invalidValue(apiName, param); }
        public ApiCallbackData buildParamMissingResult(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData buildParamTypeInvalidResult(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public ApiCallbackData invalidParamType(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public ApiCallbackData missingParam(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramMissing(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramRequired(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramTypeInvalid(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        public ApiCallbackData paramValueInvalid(String apiName, String param) { return invalidValue(apiName, param); }
        public ApiCallbackData wrongParamType(String apiName, String param, String type) { return wrongType(apiName, param, type); }
        /**
         * buildError takes no type and reports a missing parameter, "param x is required".
         */
        public ApiCallbackData buildError(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramNull(String apiName, String param) { return missing(apiName, param); }
        public ApiCallbackData paramInvalid(String apiName, String param) { return invalidValue(apiName, param); }
    }

    // Answer for a feature the host does not provide (errNo 10301), under the names callers use.

    @NotNull
    public ApiResult buildNotSupportedResult() {
        // Code 10301, "feature is not supported in app", under this handler's API name; the five
        // methods below return the same.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "feature is not supported in app", 10301).build();
    }

    @NotNull
    public ApiResult buildNotSupported() { return buildNotSupportedResult(); }
    @NotNull
    public ApiResult buildUnsupportedResult() { return buildNotSupportedResult(); }
    @NotNull
    public ApiResult notSupportedResult() { return buildNotSupportedResult(); }
    @NotNull
    public ApiResult unavailableResult() { return buildNotSupportedResult(); }
    @NotNull
    public ApiResult buildDefaultResult() { return buildNotSupportedResult(); }

    /** The answer for an operation's outcome, by its kind; the outcome's description is the message. */
    @NotNull
    public ApiResult buildResult(@NotNull BaseOperateResult result) {
        // The checks run in this order and the first match wins, so an outcome that is ok answers
        // ok whatever other flags it has.
        if (result.isOk()) {
            return buildOkResult();
        }
        if (result.isFeatureNotSupported()) {
            return buildNotSupportedResult();
        }
        // A native exception without a throwable skips this branch; unless a later flag matches,
        // it ends as the general failure with its description.
        if (result.isNativeException() && result.getThrowable() != null) {
            return buildErrorResult(result.getThrowable());
        }
        if (result.isUserAuthDeny()) {
            return buildAuthDenyResult();
        }
        if (result.isSystemAuthDeny()) {
            // Checked after user deny, so an outcome with both flags answers 10200.
            return buildSystemAuthDenyResult();
        }
        if (result.isUserCancel()) {
            return buildCancelResult();
        }
        // General failure: code 21104, or 10500 when the app is in the background; a background
        // outcome answers 10500 with result.describe() as message.
        int errCode = INTERNAL_ERROR;
        if (result.isAppBackground()) {
            errCode = 10500;
        }
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), result.describe(), errCode).build();
    }

    @NotNull
    public ApiResult buildEnumResult(@NotNull BaseOperateResult result) {
        // Gives exactly what buildResult gives.
        return buildResult(result);
    }

    /**
     * Sends the result unchanged, like callbackResult.
     */
    public void postResult(@NotNull ApiResult result) { callbackResult(result); }

    /** Answers that the parameter has a value the API can't take. */
    public void callbackInvalidParam(@NotNull String param) {
        // Builds the "is invalid" error under this handler's API: callbackInvalidParam("url")
        // answers "param url is invalid", code 20000.
        callbackResult(invalidValue(getApiName(), param));
    }

    /** The user refused the app the permission (errNo 10200). */
    @NotNull
    public ApiResult buildAuthDenyResult() {
        // buildResult uses this for a user auth deny outcome.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "auth deny", 10200).build();
    }

    /** The system refused the permission (errNo 10201). */
    @NotNull
    public ApiResult buildSystemAuthDenyResult() {
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "system auth deny", 10201).build();
    }

    @NotNull
    public ApiResult buildAuthDeniedResult() { return buildAuthDenyResult(); }
    @NotNull
    public ApiResult buildSystemAuthDeniedResult() { return buildSystemAuthDenyResult(); }

    /**
     * Another name for getApiInfoEntity, final so a subclass can't change which entity it reports.
     */
    @NotNull
    public final ApiInfoEntity getApiInfo() { return getApiInfoEntity(); }

    /** The user cancelled (errNo 10502). */
    @NotNull
    public ApiResult buildCancelResult() {
        // buildResult uses this for a user cancel outcome, checked after both deny flags.
        return ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), "user cancel", 10502).build();
    }
}
