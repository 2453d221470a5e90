/*
 * Abstract base for an API that needs a String src parameter: handleApi validates it through
 * SrcParams and either reports the validation error or passes the parsed params to the subclass's
 * execute. The nested Builder packs width, height, path and type into a CallbackResult for the
 * reply.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ImageResizeApi extends BaseApiHandler {

  public ImageResizeApi(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  /**
   * Final, so every subclass gets the same validation before execute runs.
   */
  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    SrcParams params = new SrcParams(apiInvokeInfo);
    // Failure returns early, so execute only ever sees a non-null src.
    if (params.error != null) {
      callbackFailure(params.error);
      return;
    }
    execute(params, apiInvokeInfo);
  }


  public abstract void execute(@NotNull SrcParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

  /**
   * Inner, non-static class, so it can only be built with an enclosing ImageResizeApi instance, as
   * handleApi does.
   */
  public final class SrcParams {

    @Nullable private ApiResult error;
    @NotNull public final String src;

    public SrcParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();

      // A present value that is not a String is told apart from a missing one: null gives a
      // param-missing error, any other object a type-invalid error naming String.
      Object tmpObj = apiInvokeInfo.getParam("src", String.class);
      if (tmpObj instanceof String) {
        this.src = (String) tmpObj;
      } else {
        src = null;
        if (tmpObj == null) {
          error = ApiErrorFactory.Companion.buildParamMissing(apiName, "src");
        } else {
          error = ApiErrorFactory.Companion.buildParamTypeInvalid(apiName, "src", "String");
        }
      }
    }
  }

  public static final class Builder {
    @NotNull private Integer width;
    @NotNull private Integer height;
    @NotNull private String path;
    @NotNull private String type;

    private Builder() {
    }

    @NotNull
    public static Builder create() {
      return new Builder();
    }

    @NotNull
    public Builder setWidth(@NotNull Integer width) {
      this.width = width;
      return this;
    }

    @NotNull
    public Builder setHeight(@NotNull Integer height) {
      this.height = height;
      return this;
    }

    @NotNull
    public Builder setPath(@NotNull String path) {
      this.path = path;
      return this;
    }

    @NotNull
    public Builder setType(@NotNull String type) {
      this.type = type;
      return this;
    }

    @NotNull
    public CallbackResult build() {
      // Each of the four keys is put regardless of which setters were called.
      CallbackResult cr = new CallbackResult();
      cr.put("width", this.width);
      cr.put("height", this.height);
      cr.put("path", this.path);
      cr.put("type", this.type);
      return cr;
    }
  }
}
