/*
 * Base for API handlers that take an optional appParameter string and an optional getApp flag.
 * handleApi parses them into Params, sends an error result if Params holds one, and otherwise
 * calls the subclass's handle. Any JSONException thrown by handle propagates out of handleApi.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class ParamApiHandler3 extends BaseContextApi3 {

    public ParamApiHandler3(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfo) {
        super(appContext, apiInfo);
    }

    public abstract void handle(@NotNull Params params, @NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException;

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException {
        Params params = new Params(apiInvokeInfo);
        if (params.error != null) {
            invokeCallback(params.error);
            return;
        }
        handle(params, apiInvokeInfo);
    }

    public final class Params {
        @Nullable
        private ApiResult error;

        @Nullable
        public final String appParameter;

        @NotNull
        public final Boolean getApp;

        public Params(@NotNull ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object appParameter = apiInvokeInfo.getParam("appParameter", String.class);
            // A missing or non-string appParameter becomes null, with no error.
            if (appParameter instanceof String) {
                this.appParameter = (String)appParameter;
            }
            else {
                this.appParameter = null;
            }
            Object getApp = apiInvokeInfo.getParam("getApp", Boolean.class);
            // getApp defaults to FALSE when absent or not a Boolean, so the field is never null.
            if (getApp instanceof Boolean) {
                this.getApp = (Boolean)getApp;
            }
            else {
                this.getApp = Boolean.FALSE;
            }
        }
    }
}
