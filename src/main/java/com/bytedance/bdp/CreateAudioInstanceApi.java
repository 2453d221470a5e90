/*
 * Answers createAudioInstance synchronously with an audioId taken from the audio service's
 * observeStatus callback.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;

/**
 * createAudioInstance: a new audio id from the audio service; the player of that id is made by the
 * first setAudioState of it.
 */
public class CreateAudioInstanceApi extends BaseUiApi {
    public CreateAudioInstanceApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public ApiResult invoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // A one-slot array lets the lambda write the id. The result carries whatever the callback
        // has written by the time observeStatus returns, or -1 if it has written nothing.
        final int[] audioId = {-1};
        getContext().getService(AbstractAsyncApi2.class).observeStatus(value -> audioId[0] = value);
        return buildOkResult(new SandboxJsonObject().put("audioId", audioId[0]));
    }
}
