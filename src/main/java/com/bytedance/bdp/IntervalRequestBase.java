/*
 * Base for APIs taking an "interval" option. handleApi parses it into IntervalParams and either
 * fails with the parsing error or passes the params to the subclass's execute. A missing or
 * non-string interval defaults to "normal", and a string other than "game", "ui" or "normal"
 * yields an invalid-value error.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IntervalRequestBase extends BaseContextApi3
{
    public IntervalRequestBase( @NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity entity)
    {
        super(runtime, entity);
    }

    public abstract void execute(@NotNull IntervalParams params, @NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull final ApiInvokeInfo invokeInfo) {
        final IntervalParams params = new IntervalParams(invokeInfo);
        if (params.error != null) {
            fail(params.error);
            return;
        }
        // Reached only with one of the three accepted interval values.
        this.execute(params, invokeInfo);
    }

    public final class IntervalParams {
        @NotNull
        public final String interval;
        @Nullable
        private ApiResult error;

        public IntervalParams( @NotNull ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();

            Object objInterval = invokeInfo.getParam("interval", String.class);
            if (objInterval instanceof String) {
                interval = (String) objInterval;
            } else {
                // Defaulting here means only a present but unknown string can fail; e.g. omitting
                // interval gives "normal", while "fast" fails.
                interval = "normal";
            }

            // The match is case-sensitive, so "UI" or "Normal" is rejected.
            boolean isIntervalValid = this.interval != null && (this.interval.equals("game") || this.interval.equals("ui") || this.interval.equals("normal"));
            if (!isIntervalValid) {
                error = ApiErrorFactory2.ApiErrorFactory.invalidValue(apiName, "interval");
            }
        }
    }


}
