/*
 * Checks the "current" and "urls" parameters of a file-list API call before subclasses see it.
 * handleApi builds a FileListRequest. If parsing recorded an error, it sends that error as the
 * result and stops; otherwise it passes the request to the subclass's handleRequest. Subclasses
 * call reportNoValidFiles to finish with a failure carrying code 21101.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public abstract class BaseFileListHandler extends BaseApiHandler {

  public BaseFileListHandler(@NotNull AppContext appContext, @NotNull ApiInfoEntity apiInfoEntity) {
    super(appContext, apiInfoEntity);
  }

  @Override
  public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
    // Parsing never throws; problems are recorded in request.error instead.
    FileListRequest request = new FileListRequest(apiInvokeInfo);
    if (request.error != null) {
      sendResult(request.error);
      return;
    }

    // Reached only when urls parsed as a JSONArray, so urlArray is set here.
    handleRequest(request, apiInvokeInfo);
  }

  public abstract void handleRequest(@NotNull FileListRequest request, @NotNull ApiInvokeInfo apiInvokeInfo);

  public final void reportNoValidFiles() {
    ApiResult apiResult = ApiResult.Factory.INSTANCE.createFail(getApiName(), String.format("urls has no valid files."), 21101)
        .build();
    sendResult(apiResult);
  }

  public final class FileListRequest {

    public FileListRequest(@NotNull ApiInvokeInfo apiInvokeInfo) {
      String apiName = apiInvokeInfo.getApiName();
      // current is optional: a missing or non-string value becomes null without any error.
      Object currentValue = apiInvokeInfo.getParam("current", String.class);
      if (currentValue instanceof String) {
        this.currentUrl = (String) currentValue;
      } else {
        this.currentUrl = null;
      }
      Object urlsValue = apiInvokeInfo.getParam("urls", JSONArray.class);
      if (urlsValue instanceof JSONArray) {
        this.urlArray = (JSONArray) urlsValue;
      } else {
        // A missing urls reports paramMissing, while a value of another type reports
        // paramTypeMismatch.
        if (urlsValue == null) {
          this.error = ApiErrorFactory.INSTANCE.paramMissing(apiName, "urls");
        } else {
          this.error = ApiErrorFactory.INSTANCE.paramTypeMismatch(apiName, "urls", "JSONArray");
        }
        this.urlArray = null;
      }
    }

    @Nullable
    public final String currentUrl;
    @NotNull
    public final JSONArray urlArray;
    @Nullable
    private ApiResult error;
  }
}
