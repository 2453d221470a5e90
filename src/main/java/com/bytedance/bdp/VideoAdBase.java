/*
 * Wraps each call's info in a VideoAdParams and hands both to the subclass's execute.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the rewarded video ad API (operateVideoAd).
 */
public abstract class VideoAdBase extends BaseApiHandler {
    public VideoAdBase(@NotNull AppContext runtime, @NotNull ApiInfoEntity entity) {
        super(runtime, entity);
    }

    /**
     * Final, so every subclass is entered through execute with its params already made.
     */
    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        execute(new VideoAdParams(apiInvokeInfo), apiInvokeInfo);
    }

    public abstract void execute(@NotNull VideoAdParams params, @NotNull ApiInvokeInfo info);

    /** The call's parameters; the handler reads the arguments themselves. */
    public static final class VideoAdParams {
        /**
         * Keeps nothing from apiInvokeInfo, so execute must read the info it also receives.
         */
        public VideoAdParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
        }
    }
}
