/*
 * Base for API handlers that show a modal. handleInvoke parses the request into a ModalParams; if
 * that carries an error result it is sent back as the callback, otherwise the subclass's showModal
 * receives the params and the original request. Subclasses call reportModalError to send a
 * failure, and build the success payload with ModalOptionsBuilder, which puts the confirm and
 * cancel flags into a CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public abstract class ModalHandler extends BaseApiHandler4 {

    public ModalHandler(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void showModal(@NotNull ModalParams modalParams, @NotNull ApiRequestEntity req);

    @Override
    public final void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) throws JSONException {
        ModalParams modalParams = new ModalParams(apiRequestEntity);
        if (modalParams.errorResult != null) {
            sendCallback(modalParams.errorResult);
        } else {
            showModal(modalParams, apiRequestEntity);
        }
    }

    public final void reportModalError(String errorMsg) {
        // Example: errorMsg "no activity" gives the message "create modal fail:no activity".
        sendCallback(ApiCallbackData.Builder.Companion.createFail(getApiName(), String.format("create modal fail:%s", errorMsg), 0).build());
    }

    public final class ModalParams {

        @Nullable
        public final String title;
        @Nullable
        public final String content;
        @Nullable
        public final Object showCancel;
        @Nullable
        public final String cancelText;
        @Nullable
        public final String cancelColor;
        @Nullable
        public final String confirmText;
        @Nullable
        public final String confirmColor;
        /**
         * When non-null, handleInvoke sends it instead of showing the modal.
         */
        @Nullable
        private ApiCallbackData errorResult;

        public ModalParams(@NotNull ApiRequestEntity apiRequestEntity) throws JSONException {
            // The return value is discarded.
            apiRequestEntity.getParams();

            // Each text field keeps the param only when it comes back as a String, otherwise null,
            // so a missing or non-string title is treated as absent.
            Object titleObj = apiRequestEntity.getParam("title", String.class);
            title = titleObj instanceof String ? (String) titleObj : null;
            Object contentObj = apiRequestEntity.getParam("content", String.class);
            content = contentObj instanceof String ? (String) contentObj : null;
            Object confirmTextObj = apiRequestEntity.getParam("confirmText", String.class);
            confirmText = confirmTextObj instanceof String ? (String) confirmTextObj : null;
            Object showCancelObj = apiRequestEntity.getParam("showCancel", Object.class);
            // Any type is accepted; the instanceof test only maps a null lookup to null, so a
            // boolean or a string both pass through.
            showCancel = showCancelObj instanceof Object ? (Object) showCancelObj : null;
            Object cancelTextObj = apiRequestEntity.getParam("cancelText", String.class);
            cancelText = cancelTextObj instanceof String ? (String) cancelTextObj : null;
            Object confirmColorObj = apiRequestEntity.getParam("confirmColor", String.class);
            confirmColor = confirmColorObj instanceof String ? (String) confirmColorObj : null;
            Object cancelColorObj = apiRequestEntity.getParam("cancelColor", String.class);
            cancelColor = cancelColorObj instanceof String ? (String) cancelColorObj : null;
        }
    }

    public static final class ModalOptionsBuilder {
        @Nullable
        private Boolean confirm;
        @Nullable
        private Boolean cancel;


        /**
         * Private, so instances come only from builder().
         */
        private ModalOptionsBuilder() {
        }

        @NotNull
        public static ModalHandler.ModalOptionsBuilder builder() {
            return new ModalHandler.ModalOptionsBuilder();
        }

        @NotNull
        public ModalHandler.ModalOptionsBuilder setCancel(@Nullable Boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        @NotNull
        public CallbackResult build() {
            CallbackResult result = new CallbackResult();
            // Unset flags are put as null rather than false.
            result.put("confirm", this.confirm);
            result.put("cancel", this.cancel);
            return result;
        }

        @NotNull
        public ModalHandler.ModalOptionsBuilder setConfirm(@Nullable Boolean confirm) {
            this.confirm = confirm;
            return this;
        }
    }
}
