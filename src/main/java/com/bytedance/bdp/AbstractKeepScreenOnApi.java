/*
 * Parses a single Boolean keepScreenOn argument of an API call into KeepScreenOnParams and passes
 * it to the subclass's doHandle. Parsing never records an error, so handleApi always reaches
 * doHandle.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractKeepScreenOnApi extends BaseContextApi3 {

    public AbstractKeepScreenOnApi(
            @NotNull com.bytedance.bdp.SandboxAppApiRuntime apiRuntime,
            @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity entity
    ) {
        super(apiRuntime, entity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        KeepScreenOnParams params = new KeepScreenOnParams(apiInvokeInfo);
        if (params.error != null) {
            reportError(params.error);
            return;
        }

        doHandle(params, apiInvokeInfo);
    }

    public abstract void doHandle(@NotNull KeepScreenOnParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class KeepScreenOnParams {
        /**
         * Falls back to false when the key is absent or is not a Boolean, so it is never null. A
         * malformed call therefore behaves as a request not to keep the screen on.
         */
        @NotNull
        public final Boolean keepScreenOn;

        @Nullable
        private ApiResult error;

        public KeepScreenOnParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String functionName = apiInvokeInfo.getApiName();
            Object paramKeepScreen = apiInvokeInfo.getParam("keepScreenOn", Boolean.class);
            if (paramKeepScreen instanceof Boolean) {
                this.keepScreenOn = (Boolean) paramKeepScreen;
            } else {
                this.keepScreenOn = false;
            }
        }
    }
}
