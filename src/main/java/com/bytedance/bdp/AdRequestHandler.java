/*
 * Checks the parameters of an ad-related API call before it runs. handleApi wraps the call in
 * AdParams, which records an error when adUnitId is absent or not a String. If an error was
 * recorded, handleApi reports it through callbackError and stops; otherwise it passes the params
 * and the original call to the subclass's execute.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AdRequestHandler extends BaseApiHandler {
  public AdRequestHandler(@NotNull SandboxAppApiRuntime apiRuntime, @NotNull
      ApiInfoEntity apiInfoEntity) {
    super(apiRuntime, apiInfoEntity);
  }

  /**
   * This method is final, so every subclass goes through the check, and execute runs only when
   * AdParams recorded no error.
   */
  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {

    // 校验 & 封装参数
    AdParams adParams = new AdParams(apiInvokeInfo);
    // 处理错误
    if (adParams.error != null) {
      callbackError(adParams.error);
      return;
    }

    execute(adParams, apiInvokeInfo);
  }

  public abstract void execute(@NotNull AdParams adParams, @NotNull ApiInvokeInfo apiInvokeInfo);


  public final class AdParams {
    public AdParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();

      Object adUnitIdObj = apiInvokeInfo.getParam("adUnitId", String.class);
      if (adUnitIdObj instanceof String) {
        String adUnitId = (String) adUnitIdObj;
      } else {
        // A null value gives a missing-parameter error, and a value of another type gives a
        // type-invalid error that names String as the expected type.
        error = (adUnitIdObj == null) ?
            ApiErrorFactory2.INSTANCE.paramMissing(apiName, "adUnitId") :
            ApiErrorFactory2.INSTANCE.paramTypeInvalid(apiName, "adUnitId", "String");
      }

      Object styleObj = apiInvokeInfo.getParam("style", JSONObject.class);
      if (styleObj instanceof JSONObject) {
        JSONObject style = (JSONObject) styleObj;
      }

    }

    /**
     * This stays null unless the adUnitId check failed, and handleApi reads it.
     */
    @Nullable
    private ApiResult error;
  }
}
