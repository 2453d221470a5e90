/*
 * Base class for synchronous button APIs. doInvoke is final: it parses and checks the call's
 * parameters into a ButtonParams, returns the recorded error result if any check fails, and
 * otherwise hands the parsed values to the subclass's handleButton. ButtonResultBuilder builds the
 * success payload, which carries a button id.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class ButtonHandler extends BaseSyncApiHandler {

    /**
     * Parses one invocation's parameters in its constructor. errorResult stays null only when type
     * is "image" or "text" and style is a JSONObject.
     */
    public final class ButtonParams {
        @Nullable
        public final String image;
        @Nullable
        public final String text;
        @NotNull
        public final String type;
        @NotNull
        public final JSONObject style;
        @Nullable
        private ApiResult errorResult;

        /**
         * Each failed check assigns errorResult, so a later failure replaces an earlier one and
         * the style check, which runs last, wins.
         */
        public ButtonParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object typeValue = apiInvokeInfo.getParam("type", String.class);
            if (typeValue instanceof String) {
                this.type = (String) typeValue;
            } else {
                if (typeValue == null) {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamMissing(apiName, "type");
                } else {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(apiName, "type", "String");
                }
                this.type = null;
            }
            // Only the exact, case-sensitive values "image" and "text" pass; for example "Image"
            // records a value-invalid error.
            boolean isValidType = false;
            if (this.type != null && (this.type.equals("image") || this.type.equals("text"))) {
                isValidType = true;
            }
            if (!isValidType) {
                this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamValueInvalid(apiName, "type");
            }
            // image and text are optional: a missing or non-string value leaves the field null and
            // records no error.
            Object imageValue = apiInvokeInfo.getParam("image", String.class);
            if (imageValue instanceof String) {
                this.image = (String) imageValue;
            } else {
                this.image = null;
            }
            Object textValue = apiInvokeInfo.getParam("text", String.class);
            if (textValue instanceof String) {
                this.text = (String) textValue;
            } else {
                this.text = null;
            }
            // style is required: an absent value gives a missing-parameter error, and any value
            // that is not a JSONObject gives a type error.
            Object styleValue = apiInvokeInfo.getParam("style", JSONObject.class);
            if (styleValue instanceof JSONObject) {
                this.style = (JSONObject) styleValue;
            } else {
                if (styleValue == null) {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamMissing(apiName, "style");
                } else {
                    this.errorResult = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(apiName, "style", "JSONObject");
                }
                this.style = null;
            }
        }
    }

    /**
     * Called only after every parameter check has passed; doInvoke returns its result unchanged.
     */
    public abstract ApiResult handleButton(@NotNull ButtonParams buttonParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ButtonParams buttonParams = new ButtonParams(apiInvokeInfo);
        if (buttonParams.errorResult != null) {
            return buttonParams.errorResult;
        }
        return handleButton(buttonParams, apiInvokeInfo);
    }

    public ButtonHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Builds a CallbackResult that holds the button id under "buttonId". Instances come only from
     * create(), because the constructor is private.
     */
    public static final class ButtonResultBuilder {
        @Nullable
        private String buttonId;

        private ButtonResultBuilder() {
        }

        @NotNull
        public static ButtonResultBuilder create() {
            return new ButtonResultBuilder();
        }

        @NotNull
        public ButtonResultBuilder setButtonId(@Nullable String str) {
            this.buttonId = str;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult callbackResult = new CallbackResult();
            callbackResult.put("buttonId", this.buttonId);
            return callbackResult;
        }
    }
}
