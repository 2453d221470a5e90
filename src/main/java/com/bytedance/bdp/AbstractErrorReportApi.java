/*
 * Handles an error-report API call. ErrorParams reads the message, stack, errorType and extend
 * strings from the invocation. handleApi then either sends back a parse error or passes those
 * strings, plus the calling runtime's class name, to the shared ErrorReporter, and answers with
 * success afterwards. handleApi is final, so subclasses cannot change this sequence.
 */
package com.bytedance.bdp;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class AbstractErrorReportApi extends BaseApiHandler {
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo data) {
        // Parsing happens inside the ErrorParams constructor, so any error result is known before
        // reporting starts.
        ErrorParams errorParams = new ErrorParams(data);
        if (errorParams.error != null) {
            respond(errorParams.error);
            return;
        }
        // Assumes the concrete subclass is ContextServiceHandler2; any other subclass throws
        // ClassCastException.
        ContextServiceHandler2 api = (ContextServiceHandler2) this;
        AppListProvider provider = api.getContext().getService(AppListProvider.class);
        // The last argument is the simple class name of the runtime that made the call; for
        // example, a runtime class named Foo gives "Foo".
        AppListProvider.ReportData reportData = new AppListProvider.ReportData(errorParams.message, errorParams.stack,
                errorParams.errorType, errorParams.extend, data.getApiRuntime().getClass().getSimpleName());
        // The cast fails with ClassCastException if the provider is of another type, and
        // requireNonNull throws if no provider was found; the provider is not used after this
        // line.
        Objects.requireNonNull((MiniAppWebViewApiHandler) provider);
        com.tt.miniapp.util.ErrorReporter.getInstance().report(reportData);
        // Success is answered only after report returns; an exception thrown there skips this
        // callback.
        api.callbackOk();
    }

    public AbstractErrorReportApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    /**
     * Each of the four values is kept only when getParam returns a String; a missing key or any
     * other type leaves that field null, so the reporter can receive nulls.
     */
    public final class ErrorParams {
        @Nullable
        private ApiResult error;
        @Nullable
        public final String message;
        @Nullable
        public final String stack;
        @Nullable
        public final String errorType;
        @Nullable
        public final String extend;

        public ErrorParams(@NotNull ApiInvokeInfo data) {
            // Parsing comes first so that the getParam lookups below read from the parsed
            // arguments.
            data.parseParams();
            Object messageValue = data.getParam("message", String.class);
            if (messageValue instanceof String) {
                message = (String) messageValue;
            } else {
                message = null;
            }
            Object stackValue = data.getParam("stack", String.class);
            if (stackValue instanceof String) {
                stack = (String) stackValue;
            } else {
                stack = null;
            }
            Object errorTypeValue = data.getParam("errorType", String.class);
            if (errorTypeValue instanceof String) {
                errorType = (String) errorTypeValue;
            } else {
                errorType = null;
            }
            Object extendValue = data.getParam("extend", String.class);
            if (extendValue instanceof String) {
                extend = (String) extendValue;
            } else {
                extend = null;
            }
        }
    }
}
