/*
 * Checks the "index" (Integer) and "text" (String) parameters of an API call before a subclass
 * sees them. handleApi constructs IndexTextParams. Any recorded error goes straight to
 * callbackResult and processing stops there; otherwise handleRequest gets the params and the
 * invocation.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractIndexTextContextApi extends BaseApiHandler {
  public AbstractIndexTextContextApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity infoEntity) {
    super(appContext, infoEntity);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
    IndexTextParams paramsObj = new IndexTextParams(invokeInfo);
    if (paramsObj.error != null) {
      callbackResult(paramsObj.error);
      return;
    }
    this.handleRequest(paramsObj, invokeInfo);
  }

  /**
   * Reached only when both fields parsed, so index and text are both non-null here.
   */
  public abstract void handleRequest(
      @NotNull IndexTextParams indexTextParams, @NotNull ApiInvokeInfo invokeInfo
  );

  public final class IndexTextParams {
    @Nullable
    private ApiResult error;

    @NotNull
    public final Integer index;

    @NotNull
    public final String text;

    public IndexTextParams(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object indexObj = invokeInfo.getParam("index", Integer.class);
      if (indexObj instanceof Integer) {
        this.index = (Integer) indexObj;
      } else {
        // A missing index gives paramRequired and a wrong type gives paramTypeInvalid with
        // "Integer". Parsing then goes on to text rather than returning.
        this.error = indexObj == null ? ApiErrorFactory.INSTANCE.paramRequired(apiName, "index") : ApiErrorFactory.INSTANCE.paramTypeInvalid(
                apiName,
                "index",
                "Integer");
        this.index = null;
      }

      Object textObj = invokeInfo.getParam("text", String.class);
      if (textObj instanceof String) {
        this.text = (String) textObj;
      } else {
        // Because this assignment comes second, the text error replaces the index error when both
        // parameters fail, so the caller reports only the text problem.
        this.error = textObj == null ? ApiErrorFactory.INSTANCE.paramRequired(apiName, "text") : ApiErrorFactory.INSTANCE.paramTypeInvalid(
                apiName,
                "text",
                "String");
        this.text = null;
      }

    }
  }
}
