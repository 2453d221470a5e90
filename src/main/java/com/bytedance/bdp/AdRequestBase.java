/*
 * Base for ad APIs. handleApi parses each invocation into AdUnitParams and, when ad_unit_id is
 * missing or not a string, fails the call with that error; otherwise it hands the parsed values to
 * the subclass's execute. banner_type and extra_data are optional and become null when absent or
 * of another type, without any error. AdRequestBuilder wraps a JSON object under the key "data" in
 * a SandboxJsonObject, and the callback helpers report results or ad failures through
 * callbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AdRequestBase
    extends BaseContextApi3
{
    public AdRequestBase(@NotNull SandboxAppApiRuntime appContext, @NotNull ApiInfoEntity entity)
    {
        super(appContext, entity);
    }

    public abstract void execute(@NotNull AdUnitParams params, @NotNull ApiInvokeInfo invokeInfo);

    /**
     * Final, so every subclass goes through the same parsing; execute is not reached when
     * params.error is set.
     */
    @Override
    public final void handleApi( @NotNull final ApiInvokeInfo invokeInfo)
    {
        final AdUnitParams params = new AdUnitParams(invokeInfo);
        // Only ad_unit_id can set error here, so a request lacking just the optional fields still
        // reaches execute.
        if (params.error != null) {
            fail(params.error);
            return;
        }
        execute(params, invokeInfo);
    }

    /**
     * Inner class created once per invocation; its private error is read by handleApi in the
     * enclosing class.
     */
    public final class AdUnitParams
    {
        @NotNull
        public final String adUnitId;
        @Nullable
        public final Number bannerType;
        @Nullable
        public final JSONObject extraData;

        @Nullable
        private ApiResult error;

        public AdUnitParams(@NotNull ApiInvokeInfo invokeInfo)
        {
            String apiName = invokeInfo.getApiName();
            // The result is type-checked because the code below treats a non-null, non-String
            // value as a wrong type rather than assuming the lookup converted it.
            Object objAdUnitId = invokeInfo.getParam("ad_unit_id", String.class);
            if (objAdUnitId instanceof String) {
                this.adUnitId = (String) objAdUnitId;
            } else {
                // Null means the key was absent, giving a missing-param error; any other value
                // gives an invalid-type error naming String, e.g. ad_unit_id 42 yields
                // invalidType(apiName, "ad_unit_id", "String").
                error = objAdUnitId == null ? ApiErrorFactory2.ApiErrorFactory.missingParam(apiName, "ad_unit_id") : ApiErrorFactory2.ApiErrorFactory.invalidType(apiName, "ad_unit_id", "String");
                // The final field must be assigned on this path too; it is null only while error
                // is set, and handleApi stops before execute in that case.
                this.adUnitId = null;
            }

            // A missing or non-numeric banner_type silently becomes null.
            Object objBannerType = invokeInfo.getParam("banner_type", Number.class);
            if (objBannerType instanceof Number) {
                this.bannerType = (Number) objBannerType;
            } else {
                this.bannerType = null;
            }

            Object objExtraData = invokeInfo.getParam("extra_data", JSONObject.class);
            if (objExtraData instanceof JSONObject) {
                this.extraData = (JSONObject) objExtraData;
            } else {
                this.extraData = null;
            }
        }
    }

    /**
     * Builds the payload object for an ad result; create, then setData, then build.
     */
    public static final class AdRequestBuilder
    {
        @NotNull
        private JSONObject data;

        private AdRequestBuilder()
        {}

        @NotNull
        public static AdRequestBuilder create()
        {
            return new AdRequestBuilder();
        }

        @NotNull
        public AdRequestBuilder setData(@NotNull JSONObject dat)
        {
            this.data = dat;
            return this;
        }

        /**
         * Each call creates a new SandboxJsonObject with the data under the key "data".
         */
        @NotNull
        public SandboxJsonObject build()
        {
            SandboxJsonObject newJsonObject = new SandboxJsonObject();
            newJsonObject.put("data", this.data);
            return newJsonObject;
        }
    }

    /**
     * Passes the result unchanged to callbackResult; the result's own error details decide what
     * the caller receives.
     */
    public void callbackFail(@NotNull ApiResult result) {
        callbackResult(result);
    }

    /** The ad itself could not be shown: errNo 21301 with the service's message. */
    public void callbackAdFail(@Nullable String message) {
        // String.format with a null message yields the text "null", so the reported message is
        // never null.
        callbackResult(ApiResult.Builder.Companion.create(getApiName(), String.format("%s", message), 21301).build());
    }

    /** A failure of the ad platform the API has no code for: a plain failure with its message. */
    public void callbackPlatformFail(@Nullable String message) {
        // Delegates to the callbackFail overload taking a String, not the ApiResult overload
        // above.
        callbackFail(message);
    }
}
