/*
 * Validates the common parameters of request-style APIs before handing the call to a subclass.
 * invokeApi builds a RequestParams from the request entity. If the url parameter is missing or is
 * not a String, invokeApi returns that error result at once. Otherwise it passes the parsed
 * parameters and the original entity to doHandleRequest. DownloadTaskResultBuilder separately
 * builds the callback payload that carries a download task id.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRequestApi extends AbsSyncApiHandler {

  public AbstractRequestApi(@NotNull ApiRuntime runtime, @NotNull ApiInfoEntity apiInfo) {
    super(runtime, apiInfo);
  }

  @Override
  public final ApiResult invokeApi(@NotNull ApiRequestEntity entity) throws JSONException {
    // The RequestParams constructor declares JSONException, and invokeApi passes it on to its
    // caller.
    RequestParams requestParams = new RequestParams(entity);
    // Only url is required, so only url can produce an early error result; the other parameters
    // never do.
    if (requestParams.urlError != null) {
      return requestParams.urlError;
    }
    return doHandleRequest(requestParams, entity);
  }

  public abstract ApiResult doHandleRequest(@NotNull RequestParams requestParams, @NotNull ApiRequestEntity entity);

  /**
   * RequestParams is an inner (non-static) class, so it is created through an AbstractRequestApi
   * instance.
   */
  public final class RequestParams {
    @Nullable
    private ApiResult urlError;

    @NotNull
    public final String url;
    @Nullable
    public final JSONObject header;
    @Nullable
    public final String filePath;
    @NotNull
    public final Boolean useCloud;

    public RequestParams(@NotNull ApiRequestEntity entity) throws JSONException {
      String apiName = entity.getApiName();
      Object urlObject = entity.getParam("url", String.class);
      // A missing url yields a param-missing result, and a value of another type yields a
      // type-error result naming String. In both cases url is left null, and invokeApi returns
      // before any subclass sees it.
      if (urlObject instanceof String) {
        this.url = (String) urlObject;
      } else {
        this.urlError = urlObject == null ? ApiErrorFactory.instance.createParamMissingResult(apiName, "url") : ApiErrorFactory.instance.createParamTypeErrorResult(apiName, "url", "String");
        this.url = null;
      }

      // header, filePath and useCloud are optional. An absent or wrongly typed value becomes null,
      // except useCloud, which falls back to false.
      Object headerObject = entity.getParam("header", JSONObject.class);
      if (headerObject instanceof JSONObject) {
        header = (JSONObject) headerObject;
      } else {
        header = null;
      }

      Object filePathObject = entity.getParam("filePath", String.class);
      if (filePathObject instanceof String) {
        filePath = (String) filePathObject;
      } else {
        filePath = null;
      }

      Object useCloudObject = entity.getParam("useCloud", Boolean.class);
      if (useCloudObject instanceof Boolean) {
        useCloud = (Boolean) useCloudObject;
      } else {
        useCloud = false;
      }
    }
  }

  public static final class DownloadTaskResultBuilder {

    @Nullable
    private Integer taskId;

    private DownloadTaskResultBuilder() {}

    @NotNull
    public static DownloadTaskResultBuilder create() {
      return new DownloadTaskResultBuilder();
    }

    @NotNull
    public DownloadTaskResultBuilder setTaskId(@Nullable Integer downloadTaskId) {
      taskId = downloadTaskId;
      return this;
    }

    @NotNull
    public CallbackResult build() {
      CallbackResult data = new CallbackResult();
      // The key is written even when no task id was set.
      data.put("downloadTaskId", this.taskId);
      return data;
    }
  }
}
