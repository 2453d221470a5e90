/*
 * Base for APIs that need a "url" argument and report results through callbackResult. handleApi
 * builds a UrlParam, and on any validation error it sends that error and returns without calling
 * process. CodeResultBuilder packs a single Integer under "code" into a CallbackResult for
 * subclasses to report.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * url参数接口基类
 */
public abstract class AbstractUrlParamApi extends BaseApiHandler {
  public AbstractUrlParamApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfo) {
    super(context, apiInfo);
  }

  public abstract void process(@NotNull UrlParam urlParam, @NotNull ApiInvokeInfo invokeInfo);

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invokeInfo) {
    UrlParam param = new UrlParam(invokeInfo);
    if (param.error != null) {
      callbackResult(param.error);
      return;
    }
    process(param, invokeInfo);
  }

  public final class UrlParam {
    /**
     * A missing url gives paramNull, a non-String gives paramTypeError, and an empty string gives
     * paramInvalid. No format check is made, so any non-empty text such as "abc" is accepted.
     */
    public UrlParam(@NotNull ApiInvokeInfo invokeInfo) {
      String apiName = invokeInfo.getApiName();
      Object value = invokeInfo.getParam("url", String.class);
      String str0;
      if (value instanceof String) {
        str0 = (String) value;
      } else {
        error = value == null ? ApiErrorFactory2.INSTANCE.paramNull(apiName, "url") :
            ApiErrorFactory2.INSTANCE.paramTypeError(apiName, "url", "String");
        str0 = null;
      }
      this.url = str0;
      if (str0 != null && str0.equals("")) {
        error = ApiErrorFactory2.INSTANCE.paramInvalid(apiName, "url");
      }
    }

    @NotNull
    public final String url;

    @Nullable
    private ApiResult error;
  }

  public static final class CodeResultBuilder {
    private CodeResultBuilder() {}

    @NotNull
    public static AbstractUrlParamApi.CodeResultBuilder create() {
      return new AbstractUrlParamApi.CodeResultBuilder();
    }

    @NotNull
    public CallbackResult build() {
      // code is a boxed Integer, so it is put as null if setCode was never called.
      CallbackResult result = new CallbackResult();
      result.put("code", code);
      return result;
    }

    @NotNull
    public AbstractUrlParamApi.CodeResultBuilder setCode(@NotNull Integer code) {
      this.code = code;
      return this;
    }

    @NotNull
    private Integer code;
  }
}
