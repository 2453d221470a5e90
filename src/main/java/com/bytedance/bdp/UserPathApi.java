/*
 * Abstract base for an API taking userName, path and an optional miniprogramType: handleApi parses
 * them through Params, reports any validation error, and otherwise passes the params to the
 * subclass's execute.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class UserPathApi extends BaseApiHandler {

  public UserPathApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    Params params = new Params(apiInvokeInfo);
    // execute runs only when both required strings parsed, so userName and path are non-null
    // there.
    if (params.error != null) {
      callbackFailure(params.error);
      return;
    }
    execute(params, apiInvokeInfo);
  }

  public abstract void execute(@NotNull Params params, @NotNull ApiInvokeInfo apiInvokeInfo);

  public final class Params {

    @Nullable private ApiResult error;
    @NotNull public final String userName;
    @NotNull public final String path;
    @NotNull public final Integer miniprogramType;

    /**
     * The two String fields are required; each failing check assigns error, so when both fail the
     * error kept is the one for path.
     */
    public Params(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();

      // Null means the key is missing; a present non-String value is a type error.
      Object userNameTempObj = apiInvokeInfo.getParam("userName", String.class);
      if (userNameTempObj instanceof String) {
        this.userName = (String) userNameTempObj;
      } else {
        userName = null;
        if (userNameTempObj == null) {
          error = ApiErrorFactory.Companion.buildParamMissing(apiName, "userName");
        } else {
          error = ApiErrorFactory.Companion.buildParamTypeInvalid(
              apiName,
              "userName",
              "String"
          );
        }
      }

      Object pathTempObj = apiInvokeInfo.getParam("path", String.class);
      if (pathTempObj instanceof String) {
        this.path = (String) pathTempObj;
      } else {
        path = null;
        if (pathTempObj == null) {
          error = ApiErrorFactory.Companion.buildParamMissing(apiName, "path");
        } else {
          error = ApiErrorFactory.Companion.buildParamTypeInvalid(
              apiName,
              "path",
              "String"
          );
        }
      }


      // Optional: absent or non-Integer values become 0 and never set error, so a bad
      // miniprogramType alone does not fail the call.
      Object miniprogramTPTempObj = apiInvokeInfo.getParam("miniprogramType", Integer.class);
      if (miniprogramTPTempObj instanceof Integer) {
        this.miniprogramType = (Integer) miniprogramTPTempObj;
      } else {
        this.miniprogramType = 0;
      }
    }
  }
}
