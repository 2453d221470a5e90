/*
 * Validates the "itemList" parameter of an action sheet API call and hands a valid request to a
 * subclass, replying with an error otherwise. handleInvoke builds an ActionSheetRequest, which
 * holds either the JSON array or a prepared error callback, and only the error-free case reaches
 * handleSheet. Subclasses can build a result with ActionSheetOptions, a builder that puts an
 * optional tap index into a sandbox JSON object, or report a failed sheet through
 * reportCreateFailure.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class ActionSheetHandler extends BaseApiHandler4 {
    
    public ActionSheetHandler(@NotNull ApiContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(apiContext, apiInfoEntity);
    }


    /**
     * Sends a failure callback with 0 as the error code argument and the text after a fixed
     * prefix, so "no window" becomes "create actionSheet fail:no window".
     */
    public final void reportCreateFailure(String errMsg) {
        String apiName = getApiName();
        String detailErrorMsg = String.format("create actionSheet fail:%s", errMsg);
        callbackData(ApiCallbackData.Factory.INSTANCE.createFail(apiName, detailErrorMsg, 0).build());
    }

    @Override
    public final void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) throws JSONException {
        ActionSheetRequest request = new ActionSheetRequest(apiRequestEntity);
        // A set error means itemList is null, so handleSheet is only reached when the array is
        // present.
        if (request.error != null) {
            callbackData(request.error);
        } else {
            handleSheet(request, apiRequestEntity);
        }
    }

    public abstract void handleSheet(@NotNull ActionSheetRequest request, @NotNull ApiRequestEntity dataEntity)
            throws JSONException;

    /**
     * Non-static inner class, so creating one needs an enclosing handler instance.
     */
    public final class ActionSheetRequest {
        @Nullable
        private ApiCallbackData error;

        @NotNull
        public final JSONArray itemList;

        public ActionSheetRequest(@NotNull ApiRequestEntity requestEntity) throws JSONException {
            String apiName = requestEntity.getApiName();
            Object temp = requestEntity.getParam("itemList", JSONArray.class);
            if (temp instanceof JSONArray) {
                this.itemList = (JSONArray) temp;
            } else {
                // An absent parameter gives a missing-parameter error, and a value of any other
                // type gives a type error naming JSONArray.
                this.error = temp == null
                        ? ApiErrorFactory.INSTANCE.createParamMissing(apiName, "itemList")
                        : ApiErrorFactory.INSTANCE.createParamTypeError(apiName, "itemList", "JSONArray");
                itemList = null;
            }
        }
    }

    public static final class ActionSheetOptions {
        @Nullable
        private Integer tapIndex;

        @NotNull
        public final ActionSheetOptions setTapIndex(@Nullable Integer index) {
            tapIndex = index;
            return this;
        }

        private ActionSheetOptions() {
        }

        @NotNull
        public static ActionSheetOptions builder() {
            return new ActionSheetOptions();
        }

        @NotNull
        public SandboxJsonObject build() {
            SandboxJsonObject sandboxJsonObject = new SandboxJsonObject();
            // tapIndex is put even when setTapIndex was never called, in which case the value
            // passed is null.
            sandboxJsonObject.put("tapIndex", tapIndex);
            return sandboxJsonObject;
        }
    }
}
