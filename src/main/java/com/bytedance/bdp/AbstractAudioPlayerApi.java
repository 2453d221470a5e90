/*
 * Gives audio player APIs a fixed entry: handleApi wraps the incoming invocation in an
 * AudioPlayerParams, and if that object carries an error result it is sent back through
 * callbackResult; otherwise the params and the raw invocation go to invokeAudioPlayer, which each
 * subclass supplies. Because handleApi is final, subclasses only see invocations that passed
 * through this parameter step.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AbstractAudioPlayerApi extends BaseContextApi3 {

  public AbstractAudioPlayerApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
    super(context, apiInfo);
  }

  /**
   * 解析参数
   */
  public final class AudioPlayerParams {

    @Nullable
    private ApiResult errorResult = null;

    /**
     * Reads src, startTime, autoplay, loop, coverImgUrl, title, singer and audioPage with
     * getParam, each under an instanceof check against the type it was requested as.
     */
    public AudioPlayerParams(@NotNull ApiInvokeInfo rawParams) {
      rawParams.getApiName();
      Object srcData = rawParams.getParam("src", String.class);
      if (srcData instanceof String) {
        String src = (String) srcData;
      }
      Object startTimeData = rawParams.getParam("startTime", Long.class);
      if (startTimeData instanceof Long) {
        Long startTime = (Long) startTimeData;
      }
      Object autoplayData = rawParams.getParam("autoplay", Integer.class);
      if (autoplayData instanceof Integer) {
        Integer autoplay = (Integer) autoplayData;
      }
      Object loopData = rawParams.getParam("loop", Boolean.class);
      if (loopData instanceof Boolean) {
        Boolean loop = (Boolean) loopData;
      }
      Object coverImgData = rawParams.getParam("coverImgUrl", String.class);
      if (coverImgData instanceof String) {
        String coverImgUrl = (String) coverImgData;
      }
      Object titleData = rawParams.getParam("title", String.class);
      if (titleData instanceof String) {
        String title = (String) titleData;
      }
      Object singerData = rawParams.getParam("singer", String.class);
      if (singerData instanceof String) {
        String singer = (String) singerData;
      }
      Object audioPageData = rawParams.getParam("audioPage", JSONObject.class);
      if (audioPageData instanceof JSONObject) {
        JSONObject audioPage = (JSONObject) audioPageData;
      }
    }

  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
    AudioPlayerParams params = new AudioPlayerParams(invokeInfo);
    if (params.errorResult != null) {
      callbackResult(params.errorResult);
    } else {
      invokeAudioPlayer(params, invokeInfo);
    }
  }

  /**
   * Called by handleApi only when errorResult is null.
   */
  public abstract void invokeAudioPlayer(@NotNull AudioPlayerParams params, @NotNull ApiInvokeInfo invokeInfo);
}
