/*
 * Base for socket-task API handlers. handleInvoke parses the request into SocketParams, then
 * either replies with the parse error or passes the parsed values to the subclass's handleSocket.
 * replySendFail and replyCloseFail let a subclass report a failed send or close, with the reason
 * inserted into the message.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiResult;

public abstract class SocketOperation
  extends BaseApiHandler4
{
  /**
   * Example: a reason of "timeout" produces "close fail:timeout" with code 21101 under this API's
   * name.
   */
  public final void replyCloseFail(String paramString)
  {
    String str = getApiName();
    paramString = String.format("close fail:%s", new Object[] { paramString });
    callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(str, paramString, 21101).build());
  }
  
  /**
   * Follows the same pattern as replyCloseFail, but with the prefix "send fail:" and code 21100.
   */
  public final void replySendFail(String paramString)
  {
    String str = getApiName();
    paramString = String.format("send fail:%s", new Object[] { paramString });
    callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(str, paramString, 21100).build());
  }
  
  public SocketOperation(@NotNull ApiContext paramApiContext, @NotNull ApiInfoEntity paramApiInfoEntity)
  {
    super(paramApiContext, paramApiInfoEntity);
  }
  
  public abstract void handleSocket(@NotNull SocketParams paramSocketParams, @NotNull ApiRequestEntity paramApiRequestEntity);
  
  @Override
  public final void handleInvoke(@NotNull ApiRequestEntity paramApiRequestEntity)
    throws JSONException
  {
    SocketParams localSocketParams = new SocketParams(paramApiRequestEntity);
    if (localSocketParams.error != null)
    {
      callbackResult(localSocketParams.error);
      return;
    }
    handleSocket(localSocketParams, paramApiRequestEntity);
  }
  
  /**
   * Checks socketTaskId and operationType and stores any failure in error instead of throwing. A
   * later failure replaces an earlier one.
   */
  public final class SocketParams
  {
    @Nullable
    public final Integer code;
    @Nullable
    public final String data;
    @Nullable
    private ApiResult error;
    @Nullable
    public final JSONArray nativeBuffers;
    @NotNull
    public final String operationType;
    @Nullable
    public final String reason;
    @NotNull
    public final Integer socketTaskId;
    
    public SocketParams(@NotNull ApiRequestEntity paramApiRequestEntity)
      throws JSONException
    {
      String str = paramApiRequestEntity.getApiName();
      Object localObject = paramApiRequestEntity.getParam("socketTaskId", Integer.class);
      if (localObject instanceof Integer)
      {
        socketTaskId = (Integer)localObject;
      }
      else
      {
        if (localObject == null) {
          error = ApiErrorFactory.Validation.buildParamRequired(str, "socketTaskId");
        } else {
          error = ApiErrorFactory.Validation.buildParamTypeInvalid(str, "socketTaskId", "Integer");
        }
        socketTaskId = null;
      }
      localObject = paramApiRequestEntity.getParam("operationType", String.class);
      if ((localObject instanceof String))
      {
        operationType = (String)localObject;
      }
      else
      {
        if (localObject == null) {
          error = ApiErrorFactory.Validation.buildParamRequired(str, "operationType");
        } else {
          error = ApiErrorFactory.Validation.buildParamTypeInvalid(str, "operationType", "String");
        }
        operationType = null;
      }
      // Only send and close are accepted. A missing operationType also reaches this check, so its
      // required-parameter error is replaced by an illegal-parameter error.
      if ((operationType == null) || (((!operationType.equals("send")) && (!operationType.equals("close")))))
      {
        error = ApiErrorFactory.Validation.buildParamIllegal(str, "operationType");
      }
      // The remaining fields are optional and unchecked. A missing value or one of the wrong type
      // leaves the field null, so handleSocket must test data, nativeBuffers, code and reason for
      // null.
      localObject = paramApiRequestEntity.getParam("data", String.class);
      if ((localObject instanceof String)) {
        data = (String)localObject;
      } else {
        data = null;
      }
      // The buffers arrive under the key __nativeBuffers__ and are kept as the raw JSON array.
      localObject = paramApiRequestEntity.getParam("__nativeBuffers__", JSONArray.class);
      if ((localObject instanceof JSONArray)) {
        nativeBuffers = (JSONArray)localObject;
      } else {
        nativeBuffers = null;
      }
      localObject = paramApiRequestEntity.getParam("code", Integer.class);
      if ((localObject instanceof Integer)) {
        code = (Integer)localObject;
      } else {
        code = null;
      }
      localObject = paramApiRequestEntity.getParam("reason", String.class);
      if ((localObject instanceof String)) {
        reason = (String)localObject;
      } else {
        reason = null;
      }
    }
  }
}
