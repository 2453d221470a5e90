/*
 * Base for request-style API handlers. handleApi parses the invocation into RequestParams and
 * calls the subclass's handleRequest only when parsing found no error; otherwise the error result
 * goes straight back through callbackResult. RequestParams reads url, method, data and header from
 * the invocation and keeps a single error slot.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestApiBase extends BaseApiHandler {
  public RequestApiBase(@NotNull AppContext context, @NotNull ApiInfoEntity apiInfoEntity) {
    super(context, apiInfoEntity);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException {
    RequestParams requestParams = new RequestParams(apiInvokeInfo);
    if (requestParams.error != null) {
      callbackResult(requestParams.error);
    } else {
      handleRequest(requestParams, apiInvokeInfo);
    }
  }

  public abstract void handleRequest(@NotNull RequestParams requestParams,
      @NotNull ApiInvokeInfo apiInvokeInfo) throws JSONException;

  public final class RequestParams {
    @NotNull
    public final String url;
    @NotNull
    public final String method;
    @Nullable
    public final JSONObject data;
    @Nullable
    public final String header;

    @Nullable
    private ApiResult error;

    /**
     * Checks run url first, then method. A method error replaces a url error, so error holds the
     * last failed check.
     */
    public RequestParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
      final String apiName = apiInvokeInfo.getApiName();
      {
        Object urlO = apiInvokeInfo.getParam("url", String.class);
        if (urlO instanceof String) {
          this.url = ((String) urlO);
        } else {
          // url can be null here despite its annotation, but only when error is set, so
          // handleRequest never sees a null url.
          this.url = null;
          if (urlO == null) {
            error = ApiErrorFactory2.INSTANCE.paramMissing(apiName, "url");
          } else {
            error = ApiErrorFactory2.INSTANCE.paramTypeError(apiName, "url", "String");
          }
        }
      }

      {
        Object methodO = apiInvokeInfo.getParam("method", String.class);
        if (methodO instanceof String) {
          this.method = ((String) methodO);
        } else {
          // A missing or non-string method falls back to "GET". A given string must exactly match
          // one of the eight uppercase names, so "get" or "PATCH" yields paramValueInvalid.
          this.method = "GET";
        }
        boolean isError = false;
        if (this.method != null) {
          if (this.method.equals("OPTIONS") || this.method.equals("GET") || this.method.equals("HEAD") ||
              this.method.equals("POST") || this.method.equals("PUT") || this.method.equals("DELETE") ||
              this.method.equals("TRACE") || this.method.equals("CONNECT")) {
          } else {
            isError = true;
          }
        } else {
          isError = true;
        }
        if (isError) {
          error = ApiErrorFactory2.INSTANCE.paramValueInvalid(apiName, "method");
        }
      }

      {
        // data and header are optional, and a value of the wrong type is treated as absent rather
        // than reported.
        Object dataO = apiInvokeInfo.getParam("data", JSONObject.class);
        if (dataO instanceof JSONObject) {
          this.data = (JSONObject) dataO;
        } else {
          this.data = null;
        }
      }

      {
        Object headerO = apiInvokeInfo.getParam("header", String.class);
        if (headerO instanceof String) {
          this.header = (String) headerO;
        } else {
          this.header = null;
        }
      }
    }
  }
}
