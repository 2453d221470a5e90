/*
 * Base for a synchronous download-app API. doInvoke validates the call with ParamValidator and
 * returns its error result directly; otherwise it returns whatever the subclass's invoke produces.
 * app_name, pkg_name and download_url must each be present and be Strings.
 * DownloadAppResultBuilder puts an optional JSON object under "data" for the result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class DownloadAppApi extends BaseSyncApiHandler {

  public DownloadAppApi(@NotNull AppContext apiContext, @NotNull ApiInfoEntity apiInfo) {
    super(apiContext, apiInfo);
  }

  public abstract ApiResult invoke(@NotNull ParamValidator model, @NotNull ApiInvokeInfo apiInvokeInfo);

  public final class ParamValidator {
    @Nullable
    private ApiResult error;

    public ParamValidator(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object appNameVal = invokeInfo.getParam("app_name", String.class);
      if (appNameVal instanceof String) {
        String appName = (String) appNameVal;
      } else {
        // A null value gives a missing-param error; any other non-String value gives an
        // invalid-param error naming String as the expected type.
        if (appNameVal == null) {
          this.error = ApiErrorFactory.Companion.missingParam(apiName, "app_name");
        } else {
          this.error = ApiErrorFactory.Companion.invalidParam(apiName, "app_name", "String");
        }
      }
      // Each failing check overwrites error, so when several parameters are bad, the one reported
      // is the last in the order app_name, pkg_name, download_url. Example: a missing app_name and
      // a numeric pkg_name report the pkg_name invalid-param error.
      Object pkgNameVal = invokeInfo.getParam("pkg_name", String.class);
      if (pkgNameVal instanceof String) {
        String pkgName = (String) pkgNameVal;
      } else {
        if (pkgNameVal == null) {
          this.error = ApiErrorFactory.Companion.missingParam(apiName, "pkg_name");
        } else {
          this.error = ApiErrorFactory.Companion.invalidParam(apiName, "pkg_name", "String");
        }
      }
      Object downloadUrlVal = invokeInfo.getParam("download_url", String.class);
      if (downloadUrlVal instanceof String) {
        String downloadUrl = (String) downloadUrlVal;
      } else {
        if (downloadUrlVal == null) {
          this.error = ApiErrorFactory.Companion.missingParam(apiName, "download_url");
        } else {
          this.error = ApiErrorFactory.Companion.invalidParam(apiName, "download_url", "String");
        }
      }
    }
  }

  public static final class DownloadAppResultBuilder {
    @Nullable
    private JSONObject data;

    private DownloadAppResultBuilder() {
    }

    @NotNull
    public static DownloadAppResultBuilder create() {
      return new DownloadAppResultBuilder();
    }

    @NotNull
    public SandboxJsonObject build() {
      SandboxJsonObject result = new SandboxJsonObject();
      // data is optional and is still null here if setData was never called.
      result.put("data", this.data);
      return result;
    }

    @NotNull
    public DownloadAppResultBuilder setData(@Nullable JSONObject data) {
      this.data = data;
      return this;
    }
  }

  @Override
  public final ApiResult doInvoke(@NotNull ApiInvokeInfo apiInvokeInfo) {
    ParamValidator params = new ParamValidator(apiInvokeInfo);
    // Because the handler is synchronous, the error is the return value rather than a callback,
    // and invoke is not reached.
    if (params.error != null) {
      return params.error;
    }
    return invoke(params, apiInvokeInfo);
  }
}
