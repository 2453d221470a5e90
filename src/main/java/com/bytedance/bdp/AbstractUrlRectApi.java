/*
 * Parses a url, a referer and an x, y, width, height rectangle from an API call into UrlRectParams
 * and hands them to the subclass's doHandle. url and referer are required Strings. If either is
 * missing or has the wrong type, an error is stored and handleApi reports it instead of calling
 * doHandle. The four coordinates are optional and default to 0.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractUrlRectApi extends com.bytedance.bdp.BaseContextApi3 {

    public AbstractUrlRectApi(
            @org.jetbrains.annotations.NotNull com.bytedance.bdp.SandboxAppApiRuntime apiRuntime,
            @org.jetbrains.annotations.NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity entity
    ) {
        super(apiRuntime, entity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        UrlRectParams params = new UrlRectParams(apiInvokeInfo);
        if (params.error != null) {
            reportError(params.error);
            return;
        }

        doHandle(params, apiInvokeInfo);
    }

    public abstract void doHandle(@NotNull UrlRectParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class UrlRectParams {
        @NotNull
        public final String url;

        @NotNull
        public final String referer;

        @NotNull
        public final Integer x;

        @NotNull
        public final Integer y;

        @NotNull
        public final Integer width;

        @NotNull
        public final Integer height;

        /**
         * Holds the last failed check; referer is checked after url, so when both fail the referer
         * error is the one reported.
         */
        @Nullable
        private ApiResult error;

        public UrlRectParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String functionName = apiInvokeInfo.getApiName();
            Object paramUrl = apiInvokeInfo.getParam("url", String.class);
            if (paramUrl instanceof String) {
                this.url = (String) paramUrl;
            } else {
                // A null from getParam marks an absent key and gives a missing-param error; any
                // other type marks a bad value and gives an invalid-param error expecting String.
                if (paramUrl == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "url");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "url", "String");
                }
                // A final field must be assigned on every path. This value is not read by
                // doHandle, because handleApi returns once the error is set.
                this.url = null;
            }
            Object paramReferer = apiInvokeInfo.getParam("referer", String.class);
            if (paramReferer instanceof String) {
                this.referer = (String) paramReferer;
            } else {
                if (paramReferer == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "referer");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "referer", "String");
                }
                this.referer = null;
            }
            // Each coordinate falls back to 0 when absent or not an Integer, and no error is
            // recorded. For example, a call with only width 100 and height 50 yields a 100 by 50
            // rectangle at (0, 0).
            Object paramX = apiInvokeInfo.getParam("x", Integer.class);
            if (paramX instanceof Integer) {
                this.x = (Integer) paramX;
            } else {
                this.x = 0;
            }
            Object paramY = apiInvokeInfo.getParam("y", Integer.class);
            if (paramY instanceof Integer) {
                this.y = (Integer) paramY;
            } else {
                this.y = 0;
            }
            Object paramWidth = apiInvokeInfo.getParam("width", Integer.class);
            if (paramWidth instanceof Integer) {
                this.width = (Integer) paramWidth;
            } else {
                this.width = 0;
            }
            Object paramHeight = apiInvokeInfo.getParam("height", Integer.class);
            if (paramHeight instanceof Integer) {
                this.height = (Integer) paramHeight;
            } else {
                this.height = 0;
            }
        }
    }
}
