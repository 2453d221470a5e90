/*
 * Base for context APIs that receive four optional string parameters: color, selectedColor,
 * backgroundColor and borderStyle. handleApi parses each invocation into a ColorParams, answers
 * with that object's result entity when one is set, and otherwise passes the parsed values to the
 * subclass's handleColor.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ColorCpApi extends BaseContextApi3 {

    public ColorCpApi(@NotNull SandboxAppApiRuntime appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    public final class ColorParams {
        @Nullable
        private ApiResult requestEntity;

        @Nullable
        public final String color;

        @Nullable
        public final String selectedColor;

        @Nullable
        public final String backgroundColor;

        @Nullable
        public final String borderStyle;

        /**
         * Each parameter is read separately, so one missing or wrongly typed value does not affect
         * the others.
         */
        public ColorParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object color = apiInvokeInfo.getParam("color", String.class);
            // A value that is absent or not a String becomes null and raises no error. For
            // example, color "#fff" with a numeric selectedColor gives color "#fff" and
            // selectedColor null.
            this.color = color instanceof String ? (String) color : null;

            Object selectedColor = apiInvokeInfo.getParam("selectedColor", String.class);
            this.selectedColor = selectedColor instanceof String ? (String) selectedColor : null;

            Object backgroundColor = apiInvokeInfo.getParam("backgroundColor", String.class);
            this.backgroundColor = backgroundColor instanceof String ? (String) backgroundColor : null;

            Object borderStyle = apiInvokeInfo.getParam("borderStyle", String.class);
            // borderStyle is passed on as given, with no check against a set of allowed styles.
            this.borderStyle = borderStyle instanceof String ? (String) borderStyle : null;
        }
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ColorParams request = new ColorParams(apiInvokeInfo);
        // A set entity is sent back as the result and the subclass is not called.
        if (request.requestEntity != null) {
            callbackResult(request.requestEntity);
            return;
        }
        // The subclass must treat each of the four fields as possibly null.
        handleColor(request, apiInvokeInfo);
    }

    public abstract void handleColor(@NotNull ColorParams requestArgs, @NotNull ApiInvokeInfo apiInvokeInfo);

}
