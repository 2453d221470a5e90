/*
 * A synchronous API base that checks the videoPath and audioParams arguments before handing them
 * to a subclass. doInvoke builds a VideoParams from the invoke info and returns its failure result
 * if either argument is missing or has the wrong type. Otherwise it calls buildResult with the
 * checked values.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class VideoApiBase extends BaseSyncApiHandler {
    public VideoApiBase(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {

        // Both parameters are checked even after the first fails. When both are bad, the
        // audioParams error overwrites the videoPath one, so that error is returned.
        VideoParams params = new VideoParams(apiInvokeInfo);
        if (params.failure != null) {
            return params.failure;
        }

        return buildResult(params, apiInvokeInfo);
    }

    /**
     * This is called only when both params passed the checks, so subclasses can rely on videoPath
     * and audioParams being non-null.
     */
    public abstract ApiResult buildResult(@NotNull VideoParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class VideoParams {
        /**
         * 视频路径
         */
        @NotNull
        public final String videoPath;
        /**
         * 配乐信息
         */
        @NotNull
        public final JSONArray audioParams;
        @Nullable
        private ApiResult failure;

        public VideoParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object videoPathObj = apiInvokeInfo.getParam("videoPath", String.class);
            if (videoPathObj instanceof String) {
                this.videoPath = (String) videoPathObj;
            } else {
                // A null value gives a missing-param error, and a non-null value that is not a
                // String gives an invalid-type error.
                this.failure = (videoPathObj == null ?
                        ApiErrorFactory2.INSTANCE.missingParam(apiName, "videoPath") :
                        ApiErrorFactory2.INSTANCE.invalidParamType(apiName, "videoPath", "String"));
                this.videoPath = null;
            }

            Object audioParamsObj = apiInvokeInfo.getParam("audioParams", JSONArray.class);
            if (audioParamsObj instanceof JSONArray) {
                this.audioParams = (JSONArray) audioParamsObj;
            } else {
                this.failure = (audioParamsObj == null ?
                        ApiErrorFactory2.INSTANCE.missingParam(apiName, "audioParams") :
                        ApiErrorFactory2.INSTANCE.invalidParamType(apiName, "audioParams", "JSONArray"));
                this.audioParams = null;
            }
        }
    }
}
