/*
 * Keeps, per handler, the adapted runtime, the API's description and the one call currently being
 * answered; subclasses implement handleApi, record the call with setRequest and reply through
 * callbackResult. The error side has no logic of its own: every static method, Validation method
 * and Errors method forwards to ApiErrorFactory2's missing, wrongType or invalidValue, all of
 * which give code 20000 with a message naming the parameter. The three static fields hold one
 * shared Errors object.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the service API handlers, and a maker of parameter errors.
 *
 * A handler serves one service API (its ApiInfoEntity) in one runtime. The runtime calls
 * handleApi once per call; AbsSyncApiHandler answers at once, BaseApiHandler4 answers later
 * through the request's callback (callbackResult and the helpers built on it).
 *
 * The parameter errors are those of ApiErrorFactory2; the static methods here, the nested
 * Validation and the Companion / INSTANCE / instance object are the names callers reach them by.
 */
public abstract class ApiErrorFactory {
    /**
     * Companion, INSTANCE and instance are the same object, Errors.INSTANCE, set when this class
     * is first loaded.
     */
    @NotNull
    public static final Errors Companion = Errors.INSTANCE;
    @NotNull
    public static final Errors INSTANCE = Errors.INSTANCE;
    @NotNull
    public static final Errors instance = Errors.INSTANCE;

    /**
     * The AppContext is wrapped once in the constructor through SandboxAppApiRuntime.Adapter, and
     * every getter below hands out that same wrapper.
     */
    @NotNull
    private final SandboxAppApiRuntime runtime;
    @NotNull
    private final ApiInfoEntity apiInfoEntity;
    /**
     * Volatile so a callback on another thread sees the call recorded by setRequest; only
     * setRequest writes it, so until it is called every answer is dropped, and recording a new
     * call makes later answers go to that one.
     */
    @Nullable
    private volatile ApiRequestEntity request;

    public ApiErrorFactory(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        this.runtime = SandboxAppApiRuntime.Adapter.of(runtime);
        this.apiInfoEntity = apiInfoEntity;
    }

    /** Runs one call. */
    @NotNull
    public abstract OptionalCallbackResult handleApi(@NotNull ApiRequestEntity apiRequestEntity);

    /** Called before each call is run. */
    public void onBeforeInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
    }

    /** Records the call being run, the one the answer helpers answer. */
    protected final void setRequest(@NotNull ApiRequestEntity apiRequestEntity) {
        this.request = apiRequestEntity;
    }

    @NotNull
    public final String apiName() {
        return apiInfoEntity.getApi();
    }

    @NotNull
    public final String getApiName() {
        return apiInfoEntity.getApi();
    }

    @NotNull
    public final ApiInfoEntity getApiInfoEntity() {
        return apiInfoEntity;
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
    public SandboxAppApiRuntime getServiceContext() {
        return runtime;
    }

    @NotNull
    public BaseContext baseContext() {
        // Asks the runtime wrapper for its context on each call rather than keeping one.
        return runtime.getContext();
    }

    @NotNull
    public ApiResult toErrorResult(@NotNull Throwable throwable) {
        // Code 21104 with message "internal error " plus the throwable's toString, e.g. an
        // IllegalStateException("no view") gives "internal error java.lang.IllegalStateException:
        // no view".
        return ApiErrorFactory2.internalError(apiName(), throwable);
    }

    @NotNull
    public ApiResult createPermissionDeniedResult() {
        // Code 21101, message "permission denied", built with the cpapi ApiResult builder named in
        // full because the imported ApiResult is the service one.
        return com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult.ApiResultBuilder.ApiResultFactory
                .create(apiName(), "permission denied", 21101).build();
    }

    /** Answers the call being run; without one (no call yet) the answer is dropped. */
    public void callbackResult(@NotNull ApiResult result) {
        // Reads the volatile field once so the null check and the callback use the same call even
        // if setRequest runs meanwhile.
        ApiRequestEntity current = request;
        if (current != null) {
            current.callback(result);
        }
    }

    /**
     * Each alias from here forwards to one body of ApiErrorFactory2; for example
     * buildParamEmpty("getStorage", "key") gives code 20000 and "param key is required", and
     * empty, null and not-exist all report as required in this class.
     */
    public static ApiCallbackData buildParamEmpty(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    /**
     * Illegal maps to invalidValue: "param key is invalid", code 20000.
     */
    public static ApiCallbackData buildParamIllegal(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
    public static ApiCallbackData buildParamNotExist(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    public static ApiCallbackData buildParamNull(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    /**
     * The type text goes in as given: buildParamTypeError("x", "count", "Number") gives "param
     * count should be Number".
     */
    public static ApiCallbackData buildParamTypeError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData emptyParam(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    public static ApiCallbackData invalid(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData invalidParam(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData invalidParamError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData invalidParamType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData invalidType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    /**
     * Named in full because an unqualified missing here would resolve to this same method and call
     * itself.
     */
    public static ApiCallbackData missing(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    public static ApiCallbackData missingParam(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    public static ApiCallbackData missingParamError(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    /**
     * paramInvalid is the value error, not the type one; it takes no type argument.
     */
    public static ApiCallbackData paramInvalid(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
    public static ApiCallbackData paramMissing(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
    public static ApiCallbackData paramTypeError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData paramTypeMismatch(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    public static ApiCallbackData wrongParamType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }

    /**
     * Static-only holder with a private constructor, so its three builders are reached as
     * ApiErrorFactory.Validation plus the method name.
     */
    public static final class Validation {
        private Validation() {
        }

        public static ApiCallbackData buildParamIllegal(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        /**
         * Required maps to missing, giving "param name is required".
         */
        public static ApiCallbackData buildParamRequired(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public static ApiCallbackData buildParamTypeInvalid(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    }

    /** The parameter errors as an object, reached as Companion, INSTANCE or instance. */
    public static final class Errors {
        /**
         * Created when Errors is first loaded, which the outer class's static fields trigger.
         */
        @NotNull
        public static final Errors INSTANCE = new Errors();

        private Errors() {
        }

        /**
         * Instance methods, reached through Companion, INSTANCE or instance; each forwards with no
         * state of its own.
         */
        public ApiCallbackData buildParamMissing(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData buildParamTypeInvalid(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData buildParamsIsRequired(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        /**
         * The two invalidParam overloads differ by arity: two arguments give the value error ("is
         * invalid"), three give the type error ("should be" plus the type).
         */
        public ApiCallbackData invalidParam(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public ApiCallbackData invalidParam(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData paramRequired(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData paramTypeInvalid(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData wrongParamType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData missingParam(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData paramTypeError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        /**
         * Empty is treated as missing here, "param x is required".
         */
        public ApiCallbackData buildEmptyParamError(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData buildMissingParamError(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData buildParamRequired(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData buildParamTypeError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData createMissingParamError(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData createParamMissing(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData createParamTypeError(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        /**
         * illegalArgument maps to invalidValue, like paramInvalid and paramValueInvalid.
         */
        public ApiCallbackData illegalArgument(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public ApiCallbackData invalidParamType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData invalidParamValue(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public ApiCallbackData noArgument(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData paramInvalid(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public ApiCallbackData paramMissing(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData paramTypeMismatch(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        public ApiCallbackData paramValueInvalid(String apiName, String param) { return ApiErrorFactory2.invalidValue(apiName, param); }
        public ApiCallbackData wrongArgumentType(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
        /**
         * The Result-suffixed names give the same objects as createParamMissing and
         * createParamTypeError.
         */
        public ApiCallbackData createParamMissingResult(String apiName, String param) { return ApiErrorFactory2.missing(apiName, param); }
        public ApiCallbackData createParamTypeErrorResult(String apiName, String param, String type) { return ApiErrorFactory2.wrongType(apiName, param, type); }
    }
}
