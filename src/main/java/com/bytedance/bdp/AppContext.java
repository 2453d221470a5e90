/*
 * Defines how a runtime answers calls inside one BaseContext: every developer call or event goes
 * through handleApiInvoke(ApiInvokeInfo) to getInvokeResult, and every service call goes through
 * handleApiInvoke(ApiRequestEntity). The many entry points below are aliases of those two, and
 * service lookups and Android contexts are read from getContext, so an implementation only has to
 * supply getContext and getInvokeResult.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.appbase.base.AppBaseContextHandler;
import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Root of the API runtimes: something that takes developer API calls and events (ApiInvokeInfo)
 * and service calls (ApiRequestEntity) within one BaseContext.
 *
 * The family is one chain: AppContext, then ApiRuntime (service calls), then
 * SandboxAppApiRuntime (developer calls), then the class ApiContext, which is a BaseContext too.
 * An implementation gives its context and one way of taking calls; every other member here is a
 * default built on those.
 */
public interface AppContext {
    @NotNull
    BaseContext getContext();

    /** Takes one developer API call or event. */
    @NotNull
    ApiInvokeResult getInvokeResult(@NotNull ApiInvokeInfo apiInvokeInfo);

    /** Takes one service call; a runtime that has no service APIs leaves it unhandled. */
    @NotNull
    default OptionalCallbackResult handleApiInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        return OptionalCallbackResult.disabled;
    }

    /**
     * Overriding this one method also reroutes invokeApi, dispatchEvent, sendEvent,
     * dispatchApiEvent, sendResult and publish, since all of them call it.
     */
    @NotNull
    default ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        return getInvokeResult(apiInvokeInfo);
    }

    @NotNull
    default ApiInvokeResult invokeApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        return handleApiInvoke(apiInvokeInfo);
    }

    @NotNull
    default ApiInvokeResult dispatchEvent(@NotNull ApiInvokeInfo event) {
        return handleApiInvoke(event);
    }

    @NotNull
    default ApiInvokeResult sendEvent(@NotNull ApiInvokeInfo event) {
        return handleApiInvoke(event);
    }

    @NotNull
    default ApiInvokeResult dispatchApiEvent(@NotNull ApiInvokeInfo event) {
        return handleApiInvoke(event);
    }

    @NotNull
    default ApiInvokeResult sendResult(@NotNull ApiInvokeInfo event) {
        return handleApiInvoke(event);
    }

    @NotNull
    default ApiInvokeResult publish(@NotNull ApiInvokeInfo event) {
        return handleApiInvoke(event);
    }

    /**
     * Alias for the service-call path; with the default handleApiInvoke it returns
     * OptionalCallbackResult.disabled.
     */
    @NotNull
    default OptionalCallbackResult dispatch(@NotNull ApiRequestEntity event) {
        return handleApiInvoke(event);
    }

    /** The service of the context registered under cls. */
    default <T extends AppBaseContextHandler<?>> T getService(@NotNull Class<T> cls) {
        return getContext().getService(cls);
    }

    /**
     * The raw cast lets any class reach getService, whose bound wants a handler type; the result
     * is cast back to T unchecked, so a mismatch only surfaces as a ClassCastException where the
     * caller uses it as T.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default <T> T getProvider(@NotNull Class<T> cls) {
        return (T) getService((Class) cls);
    }

    default <T> T get(@NotNull Class<T> cls) {
        return getProvider(cls);
    }

    default <T> T getModule(@NotNull Class<T> cls) {
        return getProvider(cls);
    }

    /**
     * Read through getContext on each call, so the answer follows the BaseContext rather than
     * being kept here.
     */
    @NotNull
    default Context getApplicationContext() {
        return getContext().getApplicationContext();
    }

    default Activity getCurrentActivity() {
        return getContext().getCurrentActivity();
    }
}
