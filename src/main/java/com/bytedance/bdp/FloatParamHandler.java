/*
 * Base API handler for calls whose one required parameter is a Float under the key value.
 * handleApi parses the call with FloatParamParser. If the value is missing or has the wrong type,
 * it reports the parser's error through callbackResult and stops. Otherwise it passes the parser,
 * with floatValue set, to the subclass's handleFloatValue. Because handleApi is final, subclasses
 * only implement the valid-value path.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

public abstract class FloatParamHandler extends BaseApiHandler {
  public FloatParamHandler(@NotNull AppContext context,
                           @NotNull ApiInfoEntity apiInfo) {
    super(context, apiInfo);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    FloatParamParser parser = new FloatParamParser(apiInvokeInfo);
    if (parser.error != null) {
      callbackResult(parser.error);
      return;
    }
    handleFloatValue(parser, apiInvokeInfo);
  }

  /**
   * 参数 "value" 校验通过后处理
   */
  public abstract void handleFloatValue(@NotNull FloatParamParser parser,
                                        @NotNull ApiInvokeInfo apiInvokeInfo);


  public final class FloatParamParser {
    public final @NotNull Float floatValue;

    private @Nullable ApiResult error;

    public FloatParamParser(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();
      String path = "value";

      // An absent value yields a param-required error, and a value that is not a Float yields a
      // type-invalid error naming Float. In both cases error is set and floatValue is null.
      Object value = apiInvokeInfo.getParam(path, Float.class);
      if (value instanceof Float) {
        floatValue = (Float) value;
      } else {
        ApiResult code = value == null ? ApiErrorFactory.INSTANCE.buildParamRequired(apiName, path) :
            ApiErrorFactory.INSTANCE.buildParamTypeInvalid(apiName, path, "Float");
        error = code;
        floatValue = null;
      }
    }
  }
}
