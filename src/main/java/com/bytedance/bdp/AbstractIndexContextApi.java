/*
 * Validates the integer "index" parameter of an API call before a subclass sees it. handleApi
 * builds an IndexParams from the invocation. If parsing recorded an error, that error is sent as
 * the callback result and handleRequest is never called. Otherwise handleRequest receives the
 * parsed params together with the original invocation.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractIndexContextApi extends BaseApiHandler {
  public AbstractIndexContextApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity infoEntity) {
    super(appContext, infoEntity);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
    IndexParams paramsObj = new IndexParams(invokeInfo);
    if (paramsObj.error != null) {
      callbackResult(paramsObj.error);
      return;
    }
    this.handleRequest(paramsObj, invokeInfo);
  }

  /**
   * Called only after IndexParams parsed without error, so implementations can rely on index being
   * set.
   */
  public abstract void handleRequest(
      @NotNull AbstractIndexContextApi.IndexParams indexParams, @NotNull ApiInvokeInfo invokeInfo
  );

  public final class IndexParams {
    @Nullable
    private ApiResult error;

    @NotNull
    public final Integer index;

    public IndexParams(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object indexObj = invokeInfo.getParam("index", Integer.class);
      // A missing value yields a paramRequired error and a value of another type yields a
      // paramTypeInvalid error naming "Integer"; in both cases index stays null.
      if (indexObj instanceof Integer) {
        this.index = (Integer) indexObj;
      } else {

        this.error = indexObj == null ? ApiErrorFactory.INSTANCE.paramRequired(apiName, "index") : ApiErrorFactory.INSTANCE.paramTypeInvalid(
                apiName,
                "index",
                "Integer");
        this.index = null;
      }

    }
  }
}
