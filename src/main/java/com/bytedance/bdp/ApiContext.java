/*
 * Holds a chain of interceptors and a lazily made app entity as its only mutable state. Context
 * queries forward to the wrapped context or, with none, fall back to the object itself, to null or
 * to an exception. Calls run on whatever thread invokes them: the interceptor list tolerates adds
 * during a walk, and the entity is made under the object's lock so it is made once.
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
import com.tt.miniapp.AppbrandApplicationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The API runtime of one BaseContext, and a BaseContext itself: made over another context it
 * hands that context's services, activity and application context on; a subclass made with no
 * context (AbstractProvider) is its own context and gives those itself.
 *
 * A developer API call goes to the handler BdpCommonUtils.findApiHandler builds for its name; a
 * service call goes to the first interceptor (the added ones, then the default one) that
 * resolves a handler for it. A call no handler takes stays unhandled; an event sent back with no
 * handler of its name goes to the script's bridge.
 */
public class ApiContext implements SandboxAppApiRuntime, BaseContext {
    @Nullable
    private final BaseContext context;
    @NotNull
    private final ApiInterceptor defaultInterceptor;
    /**
     * CopyOnWriteArrayList: each walk reads a snapshot, so an interceptor added while a service
     * call is running is first asked on the next call.
     */
    @NotNull
    private final List<ApiInterceptor> interceptors = new CopyOnWriteArrayList<>();
    /**
     * Made on the first getAppEntity call and kept; read and written only under that method's
     * lock.
     */
    @Nullable
    private AppRuntimeBase appEntity;

    public ApiContext(@NotNull BaseContext context, @NotNull ApiInterceptor defaultInterceptor) {
        this.context = context;
        this.defaultInterceptor = defaultInterceptor;
    }

    /** For a subclass that is its own context. */
    protected ApiContext() {
        this.context = null;
        // With no wrapped context, the default interceptor is a fresh DefaultApiHandlerGenerator
        // rather than one passed in.
        this.defaultInterceptor = new DefaultApiHandlerGenerator();
    }

    /** Interceptors added later are asked first. */
    public void addInterceptor(@NotNull ApiInterceptor interceptor) {
        // Inserting at index 0 reverses the order of adding: after adding A then B, a call asks B,
        // then A, then the default.
        interceptors.add(0, interceptor);
    }

    @NotNull
    @Override
    public BaseContext getContext() {
        // With no wrapped context the object itself is the context, so getContext never returns
        // null.
        return context != null ? context : this;
    }

    @Override
    public <T extends AppBaseContextHandler<?>> T getService(@NotNull Class<T> cls) {
        // No wrapped context means no services: every lookup gives null.
        return context != null ? context.getService(cls) : null;
    }

    @Nullable
    @Override
    public Activity getCurrentActivity() {
        return context != null ? context.getCurrentActivity() : null;
    }

    @NotNull
    @Override
    public Context getAppContext() {
        if (context == null) {
            // getApplicationContext goes through here too, so both throw for a context-less
            // subclass unless it overrides them.
            throw new IllegalStateException("ApiContext without a context gives no application context");
        }
        return context.getAppContext();
    }

    @NotNull
    @Override
    public Context getApplicationContext() {
        return getAppContext().getApplicationContext();
    }

    /** The running app of the context, when the context makes one (an AbstractProvider). */
    @Nullable
    public synchronized AppRuntimeBase getAppEntity() {
        BaseContext owner = getContext();
        // The owner is the wrapped context or this; only an AbstractProvider makes the entity,
        // otherwise null comes back each time, and a null from createComponent is not cached, so
        // the next call asks again.
        if (appEntity == null && owner instanceof AbstractProvider) {
            appEntity = ((AbstractProvider) owner).createComponent();
        }
        return appEntity;
    }

    @NotNull
    @Override
    public ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ApiErrorFactory2 handler = BdpCommonUtils.findApiHandler(this, apiInvokeInfo);
        if (handler == null) {
            // No API of that name: an event a handler sends back (nobody waits on it) goes to the script.
            if (!apiInvokeInfo.hasResultListener()) {
                AppbrandApplicationImpl.getInst().getJsBridge().sendMsgToJsCore(apiInvokeInfo.getApiName(), apiInvokeInfo.getParamsJson());
            }
            return ApiInvokeResult.DEFAULT_RESULT;
        }
        return handler.handleApiInvoke(apiInvokeInfo);
    }

    @NotNull
    @Override
    public OptionalCallbackResult handleApiInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        // The first handler found wins; later interceptors and the default are not asked.
        for (ApiInterceptor interceptor : interceptors) {
            ApiErrorFactory handler = interceptor.resolve(apiRequestEntity);
            if (handler != null) {
                return handler.handleApi(apiRequestEntity);
            }
        }
        ApiErrorFactory handler = defaultInterceptor.resolve(apiRequestEntity);
        if (handler != null) {
            return handler.handleApi(apiRequestEntity);
        }
        // disabled signals that no interceptor, the default included, took the call.
        return OptionalCallbackResult.disabled;
    }

    /** The running app (see getAppEntity); a platform type for Kotlin callers. */
    public AppRuntimeBase getAppInfo() {
        return getAppEntity();
    }
}
