/*
 * Gates API calls that take path-related parameters and offers a builder for id-only results.
 * handleApi parses ParsedPathParams and would pass its error to callbackResult. Because the parser
 * leaves error null, every call goes on to handleRequest. IdResultBuilder is obtained through
 * create(), given an id, and then turned into a CallbackResult.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class AbstractPathContextApi extends BaseApiHandler {
  public AbstractPathContextApi(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoDo) {
    super(context, apiInfoDo);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    ParsedPathParams parsedPathParams = new ParsedPathParams(apiInvokeInfo);
    if (parsedPathParams.error != null) {
      callbackResult(parsedPathParams.error);
      return;
    }
    this.handleRequest(parsedPathParams, apiInvokeInfo);
  }

  /**
   * The params object holds none of the parsed values, so implementations read what they need from
   * apiInvokeInfo.
   */
  public abstract void handleRequest(
      @NotNull ParsedPathParams pathParams, @NotNull ApiInvokeInfo apiInvokeInfo
  );


  /**
   * The private constructor forces creation through create(), and setId returns this so calls can
   * be chained.
   */
  public static final class IdResultBuilder {
    @NotNull
    public static IdResultBuilder create() {
      return new IdResultBuilder();
    }

    @Nullable
    private String resultId;

    private IdResultBuilder() {
    }

    @NotNull
    public IdResultBuilder setId(@Nullable String id) {
      this.resultId = id;
      return this;
    }

    @NotNull
    public CallbackResult toJsonObject() {
      CallbackResult result = new CallbackResult();
      result.put("id", resultId);
      return result;
    }
  }

  public final class ParsedPathParams {
    @Nullable
    private ApiResult error;

    public ParsedPathParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
      // The parameters are read but not kept, and no error is ever set.
      apiInvokeInfo.getApiName();
      Object schemaObj = apiInvokeInfo.getParam("path", String.class);
      if (schemaObj instanceof String) {
        String schema = (String) schemaObj;
      }
      Object styleObj = apiInvokeInfo.getParam("style", JSONObject.class);
      if (styleObj instanceof JSONObject) {
        JSONObject style = (JSONObject) styleObj;
      }
      Object urlObj = apiInvokeInfo.getParam("url", String.class);
      if (urlObj instanceof String) {
        String url = (String) urlObj;
      }
      Object hideObj = apiInvokeInfo.getParam("hide", Integer.class);
      if (hideObj instanceof Integer) {
        Integer hide = (Integer) hideObj;
      }
    }
  }
}
