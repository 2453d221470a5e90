/*
 * handleApi, being final, forwards each call straight to the subclass's handleInvoke. Answers go
 * out through callbackOk, either as the caller's data or wrapped under "message"; ResultBuilder
 * makes results with an error code and message, and ServiceFinder looks services up in the API
 * runtime each time it is asked.
 */
package com.bytedance.bdp;

import androidx.annotation.Nullable;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of APIs that keep answering while a listener they register fires (followOfficialAccount):
 * entry handleInvoke, services found through service(), answers as results or messages.
 */
public abstract class BaseApi2 extends BaseContextApi3 {
    public BaseApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void handleInvoke(@NotNull ApiInvokeInfo invokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
        handleInvoke(invokeInfo);
    }

    /** Finds the services of this API's runtime. */
    @NotNull
    public final ServiceFinder service() {
        // A new finder on every call; it holds nothing but its enclosing API, so making one costs
        // only the allocation.
        return new ServiceFinder();
    }

    @NotNull
    public final String getCurrentApiName() {
        return getApiName();
    }

    public void sendCallback(@Nullable CallbackResult data) {
        callbackOk(data);
    }

    /** A plain text answer, under "message". */
    public void sendMessage(@Nullable String message) {
        callbackOk(new CallbackResult().put("message", message));
    }

    public final class ServiceFinder {
        @NotNull
        public <T extends AppBaseContextHandler<?>> T findService(@NotNull Class<T> cls) {
            // Looked up in getApiRuntime() at each call, so nothing is cached between lookups.
            return getApiRuntime().getService(cls);
        }
    }

    public static final class ResultBuilder {
        /**
         * One result per builder; build returns this same object, so setter calls made after build
         * still change it.
         */
        private final CallbackResult result = new CallbackResult();

        private ResultBuilder() {
        }

        @NotNull
        public static ResultBuilder newBuilder() {
            return new ResultBuilder();
        }

        @NotNull
        public ResultBuilder setErrCode(int errCode) {
            result.put("errCode", errCode);
            return this;
        }

        @NotNull
        public ResultBuilder setErrMsg(@Nullable String errMsg) {
            result.put("errMsg", errMsg);
            return this;
        }

        @NotNull
        public CallbackResult build() {
            return result;
        }
    }
}
