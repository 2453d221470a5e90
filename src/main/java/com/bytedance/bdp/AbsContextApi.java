/*
 * Hands every call straight to the subclass's handleCpInvoke with an empty ParamParser. No
 * parameter is checked or rejected beforehand, so the subclass reads what it needs from the
 * ApiInvokeInfo and answers itself.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of APIs that take their whole parameter object as it is (the ad download tasks): the
 * subclass reads the parameters itself.
 */
public abstract class AbsContextApi extends BaseContextApi3 {
    public AbsContextApi(@NotNull SandboxAppApiRuntime runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    public abstract void handleCpInvoke(@NotNull ParamParser paramParser, @NotNull ApiInvokeInfo apiInvokeInfo);

    /**
     * Final, so no subclass can take another route.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        handleCpInvoke(new ParamParser(), apiInvokeInfo);
    }

    /** Nothing is parsed ahead. */
    public static final class ParamParser {
    }
}
