/*
 * A synchronous API handler base for button calls. It reads the call's parameters into
 * ButtonParams and passes them to the subclass's buildResult, unless the type parameter was
 * rejected. ButtonParams keeps each optional parameter only when it has the expected Java type,
 * and sets it to null otherwise. It records an invalid-parameter result when type is not text,
 * image or undefine. ButtonResultBuilder wraps an optional button id in a CallbackResult under the
 * key "buttonId".
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class ButtonApiHandlerBase extends BaseSyncApiHandler {

    public ButtonApiHandlerBase(@NotNull AppContext apiContext,
                                @NotNull ApiInfoEntity apiCall) {
        super(apiContext, apiCall);
    }

    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // Parameters are parsed before any subclass code runs. A rejected type returns here, so
        // buildResult only ever sees a type of text, image or undefine.
        ButtonParams params = new ButtonParams(apiInvokeInfo);

        if (params.typeError != null) {
            return params.typeError;
        } else {
            return buildResult(params, apiInvokeInfo);
        }
    }

    public abstract ApiResult buildResult(@NotNull ButtonParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing handler and
     * needs one to be created.
     */
    public final class ButtonParams {

        /**
         * This stays null unless the type check fails. The enclosing doInvoke can read it despite
         * being private, because Java lets an outer class access its inner class's private
         * members.
         */
        @Nullable
        private ApiResult typeError;
        @Nullable
        public final String nativeType;

        @Nullable
        public final JSONArray appLaunchOptions;
        @NotNull
        public final String type;
        @Nullable
        public final String text;
        @Nullable
        public final String image;
        @Nullable
        public final JSONObject style;
        @Nullable
        public final JSONObject data;


        public ButtonParams(@NotNull ApiInvokeInfo apiInvokeInfo) {


            String apiName = apiInvokeInfo.getApiName();
            // The instanceof check guards the cast, so a missing or differently typed value
            // becomes null instead of throwing; the same pattern repeats for every parameter
            // below.
            Object nativeTypeTmp = apiInvokeInfo.getParam("nativeType", String.class);
            String nativeTypeStr;
            if (nativeTypeTmp instanceof String) {
                nativeTypeStr = (String) nativeTypeTmp;
            } else {
                nativeTypeStr = null;
            }

            this.nativeType = nativeTypeStr;

            Object appLaunchOptionsTmp = apiInvokeInfo.getParam("appLaunchOptions", JSONArray.class);
            this.appLaunchOptions = appLaunchOptionsTmp instanceof JSONArray ? (JSONArray) appLaunchOptionsTmp : null;
            Object typeTmp = apiInvokeInfo.getParam("type", String.class);
            String typeStr;
            if (typeTmp instanceof String) {
                typeStr = (String) typeTmp;
            } else {
                // A missing or non-string type defaults to undefine, which the check below
                // accepts. Omitting type is therefore not an error, but a string such as "video"
                // is.
                typeStr = ("undefine");
            }
            this.type = typeStr;

            // The comparison is case-sensitive, so "Text" produces the invalid-parameter result
            // for the type field.
            boolean validType = type != null && (type.equals("text") || type.equals("image") || type.equals("undefine"));
            if (!validType) {
                // Parsing continues after recording the error so that every final field below
                // still gets assigned, as Java requires on each constructor path.
                typeError = ApiErrorFactory2.INSTANCE.buildInvalidParamResult(apiName, "type");
            }

            Object textTmp = apiInvokeInfo.getParam("text", String.class);
            String textStr;
            if (textTmp instanceof String) {
                textStr = (String) textTmp;
            } else {
                textStr = null;
            }
            this.text = textStr;

            Object imageTmp = apiInvokeInfo.getParam("image", String.class);
            String imageStr;
            if (imageTmp instanceof String) {
                imageStr = (String) imageTmp;
            } else {
                imageStr = null;
            }
            this.image = imageStr;


            Object styleTmp = apiInvokeInfo.getParam("style", JSONObject.class);
            this.style = styleTmp instanceof JSONObject ? (JSONObject) styleTmp : null;

            Object dataTmp = apiInvokeInfo.getParam("data", JSONObject.class);
            this.data = dataTmp instanceof JSONObject ? (JSONObject) dataTmp : null;

        }
    }

    public static final class ButtonResultBuilder {
        private ButtonResultBuilder() {
        }

        @NotNull
        public static ButtonResultBuilder create() {
            return new ButtonResultBuilder();
        }

        @Nullable
        private String buttonId;

        @NotNull
        public ButtonResultBuilder setButtonId(@Nullable String buttonId) {
            this.buttonId = buttonId;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult callbackResult = new CallbackResult();
            // As with the other builder, buttonId is put even when it was never set, in which case
            // the value is null.
            callbackResult.put("buttonId", buttonId);
            return callbackResult;
        }
    }
}
