/*
 * Base for the image compression API. handleApi parses the call into CompressImageParams, reports
 * any parameter error through callbackError, and otherwise passes the parameters to the subclass's
 * compressImage. quality falls back to 80 when it is absent or not an Integer, while src is
 * required and must be a String. CompressImageResultBuilder puts the output path under
 * "tempFilePath" for the success result.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CompressImageApi2 extends BaseApiHandler {

  public CompressImageApi2(@NotNull AppContext apiContext, @NotNull ApiInfoEntity apiInfo) {
    super(apiContext, apiInfo);
  }

  public abstract void compressImage(@NotNull CompressImageParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

  public final class CompressImageParams {
    @NotNull
    public final Integer quality;
    @NotNull
    public final String src;
    @Nullable
    private ApiResult error;

    public CompressImageParams(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object qualityVal = invokeInfo.getParam("quality", Integer.class);
      if (qualityVal instanceof Integer) {
        this.quality = (Integer) qualityVal;
      } else {
        // handle default value
        this.quality = 80;
      }
      Object srcVal = invokeInfo.getParam("src", String.class);
      if (srcVal instanceof String) {
        this.src = (String) srcVal;
      } else {
        // A null value gives a missing-param error; any other non-String gives an invalid-param
        // error naming String as the expected type.
        if (srcVal == null) {
          this.error = ApiErrorFactory.Companion.missingParam(apiName, "src");
        } else {
          this.error = ApiErrorFactory.Companion.invalidParam(apiName, "src", "String");
        }
        // src is set to null on error so the final field is assigned on every path; handleApi then
        // never calls compressImage.
        this.src = null;
      }
    }
  }

  public static final class CompressImageResultBuilder {
    @NotNull
    private String tempFilePath;

    private CompressImageResultBuilder() {
    }

    @NotNull
    public static CompressImageResultBuilder create() {
      return new CompressImageResultBuilder();
    }

    @NotNull
    public SandboxJsonObject build() {
      SandboxJsonObject result = new SandboxJsonObject();
      result.put("tempFilePath", this.tempFilePath);
      return result;
    }

    @NotNull
    public CompressImageResultBuilder setTempFilePath(@NotNull String tempFilePath) {
      this.tempFilePath = tempFilePath;
      return this;
    }
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    CompressImageParams params = new CompressImageParams(apiInvokeInfo);
    // Only src can set the error; quality never fails.
    if (params.error != null) {
      callbackError(params.error);
      return;
    }
    compressImage(params, apiInvokeInfo);
  }
}
