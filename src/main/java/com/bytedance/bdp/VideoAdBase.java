package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the rewarded video ad API (operateVideoAd): the ad unit and the operation asked for.
 */
public abstract class VideoAdBase extends BaseApiHandler {
    public VideoAdBase(@NotNull AppContext runtime, @NotNull ApiInfoEntity entity) {
        super(runtime, entity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        execute(new VideoAdParams(apiInvokeInfo), apiInvokeInfo);
    }

    public abstract void execute(@NotNull VideoAdParams params, @NotNull ApiInvokeInfo info);

    public static final class VideoAdParams {
        public final String adUnitId;
        public final String type;

        public VideoAdParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            Object adUnitId = apiInvokeInfo.getParam("adUnitId", String.class);
            this.adUnitId = adUnitId instanceof String ? (String) adUnitId : null;
            Object type = apiInvokeInfo.getParam("type", String.class);
            this.type = type instanceof String ? (String) type : null;
        }
    }
}
