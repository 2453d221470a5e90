/*
 * Passes src to the media file service and answers asynchronously from its callback. On success
 * the image's width, height, path and type are copied into the answer; on failure an error is
 * sent.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfoEntity;

import org.jetbrains.annotations.NotNull;

/**
 * getImageInfo: width, height, path and type of the image at src, read by the media service.
 */
public class GetImageInfoApi extends ImageResizeApi {
    public GetImageInfoApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public void execute(@NotNull SrcParams params, @NotNull ApiInvokeInfo apiInvokeInfo) {
        // The handler returns at once; the answer is sent only when the media service calls back.
        getContext().getService(MediaFileApi.class).getMediaInfo(params.src, new MediaFileApi.ResultCallback<ImageInfoEntity>() {
            @Override
            public void onSuccess(ImageInfoEntity result) {
                callbackOk(Builder.create()
                        .setWidth(result.getWidth())
                        .setHeight(result.getHeight())
                        .setPath(result.getPath())
                        .setType(result.getType())
                        .build());
            }

            @Override
            public void onFailed(int type, @NotNull String errMsg) {
                // The service's failure type is dropped; the answer carries only its message, with
                // code 21101.
                callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(), errMsg, 21101).build());
            }
        });
    }
}
