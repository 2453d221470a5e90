/*
 * Abstract base for an API whose call must carry a String title: handleApi checks it through
 * Params and either reports the error or hands the parsed title to the subclass's execute.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TitleApi extends BaseApiHandler {

  public TitleApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  /**
   * Final, so subclasses cannot skip the check.
   */
  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    Params params = new Params(apiInvokeInfo);
    if (params.error != null) {
      callbackFailure(params.error);
      return;
    }
      execute(params, apiInvokeInfo);
  }


  public abstract void execute(@NotNull Params params, @NotNull ApiInvokeInfo apiInvokeInfo);

  public final class Params {

    @Nullable private ApiResult error;
    @NotNull public final String title;

    public Params(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();

      // Null from getParam gives a param-missing error; a non-String value gives a type-invalid
      // error naming String. Either way title stays null, but execute is never reached then.
      Object tmpObj = apiInvokeInfo.getParam("title", String.class);
      if (tmpObj instanceof String) {
        this.title = (String) tmpObj;
      } else {
        title = null;
        if (tmpObj == null) {
          error = ApiErrorFactory.Companion.buildParamMissing(apiName, "title");
        } else {
          error = ApiErrorFactory.Companion.buildParamTypeInvalid(apiName, "title", "String");
        }
      }

    }
  }
}
