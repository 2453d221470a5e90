/*
 * Runtime interface whose central entry is handleApiInvoke(ApiInvokeInfo). The default
 * getInvokeResult forwards there, requests given as ApiRequestEntity are refused by default, and
 * the runtime acts as its own JS core runtime. Adapter lets an AppContext that is not itself a
 * runtime be used as one by forwarding to the context's methods.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.base.BaseContext;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.OptionalCallbackResult;

import org.jetbrains.annotations.NotNull;

/**
 * The runtime of a running mini app or game: it takes developer API calls and events
 * (ApiInvokeInfo). An implementation gives getContext and handleApiInvoke(ApiInvokeInfo).
 */
public interface SandboxAppApiRuntime extends ApiRuntime {
    @NotNull
    @Override
    ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo);

    @NotNull
    @Override
    default ApiInvokeResult getInvokeResult(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // Sends getInvokeResult to the same handler, so an implementation overrides only
        // handleApiInvoke.
        return handleApiInvoke(apiInvokeInfo);
    }

    @NotNull
    @Override
    default OptionalCallbackResult handleApiInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        // By default, a request entity is answered with disabled and never reaches a handler.
        return OptionalCallbackResult.disabled;
    }

    @NotNull
    default SandboxAppApiRuntime getJSCoreApiRuntime() {
        // The default is the runtime itself, so Adapter also returns the adapter here, not the
        // wrapped context.
        return this;
    }

    /** Lets any AppContext stand where a SandboxAppApiRuntime is asked for. */
    final class Adapter implements SandboxAppApiRuntime {
        @NotNull
        private final AppContext runtime;

        private Adapter(@NotNull AppContext runtime) {
            this.runtime = runtime;
        }

        @NotNull
        public static SandboxAppApiRuntime of(@NotNull AppContext runtime) {
            // An AppContext that already is a SandboxAppApiRuntime is returned unchanged, and any
            // other is wrapped in a new Adapter on each call.
            return runtime instanceof SandboxAppApiRuntime ? (SandboxAppApiRuntime) runtime : new Adapter(runtime);
        }

        @NotNull
        @Override
        public BaseContext getContext() {
            return runtime.getContext();
        }

        @NotNull
        @Override
        public ApiInvokeResult handleApiInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
            // Sends the call to the context's getInvokeResult, so a wrapped context answers
            // through its own result path.
            return runtime.getInvokeResult(apiInvokeInfo);
        }

        @NotNull
        @Override
        public OptionalCallbackResult handleApiInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
            // Overrides the disabled default and passes request entities to the context.
            return runtime.handleApiInvoke(apiRequestEntity);
        }
    }
}
