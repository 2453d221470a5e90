/*
 * Parses the shared enable and interval arguments before a subclass acts on them. handleApi builds
 * IntervalParams and answers with its error when enable is missing or not a Boolean; otherwise it
 * passes the parsed values to handleRequest. The interval never causes an error, because any
 * missing or non-string value falls back to normal.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * Base of sensor switches that take "enable" and a sampling "interval" (game, ui or normal).
 */
public abstract class IntervalRequestHandler extends BaseContextApi3 {
    public IntervalRequestHandler(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity entity) {
        super(runtime, entity);
    }

    /**
     * This is reached only when enable was a Boolean. interval may be any string the caller sent,
     * not just the three documented names.
     */
    public abstract void handleRequest(@NotNull IntervalParams params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        IntervalParams params = new IntervalParams(invokeInfo);
        if (params.error != null) {
            callbackResult(params.error);
            return;
        }
        handleRequest(params, invokeInfo);
    }

    public final class IntervalParams {
        public final boolean enable;
        /** "normal" when missing or not a string. */
        @NotNull
        public final String interval;
        @Nullable
        private ApiResult error;

        public IntervalParams(@NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object enableValue = invokeInfo.getParam("enable", Boolean.class);
            if (enableValue instanceof Boolean) {
                enable = (Boolean) enableValue;
            } else {
                // enable is final, so it must be assigned on every path. The error set here stops
                // handleApi before the value is used.
                enable = false;
                error = enableValue == null
                        ? ApiErrorFactory2.missing(apiName, "enable")
                        : ApiErrorFactory2.wrongType(apiName, "enable", "Boolean");
            }
            Object intervalValue = invokeInfo.getParam("interval", String.class);
            interval = intervalValue instanceof String ? (String) intervalValue : "normal";
        }
    }
}
