/*
 * Base for API handlers that act on a native button. handleApi parses the call's parameters into
 * ButtonParams, then either replies with the parse error or passes the parsed values to the
 * subclass's handleButton. Because of this, a subclass never sees a call whose parameters failed
 * validation. replyNoButtonFound lets a subclass answer when the target button does not exist.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class ButtonOperation
  extends BaseContextApi3
{
  /**
   * Replies through callbackResult under this API's name with the text "no button found" and code
   * 21103. Formatting with no arguments leaves the text unchanged.
   */
  public final void replyNoButtonFound()
  {
    String str1 = getApiName();
    String str2 = String.format("no button found", new Object[0]);
    callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(str1, str2, 21103).build());
  }
  
  public ButtonOperation(@NotNull SandboxAppApiRuntime paramSandboxAppApiRuntime, @NotNull ApiInfoEntity paramApiInfoEntity)
  {
    super(paramSandboxAppApiRuntime, paramApiInfoEntity);
  }
  
  public abstract void handleButton(@NotNull ButtonParams paramButtonParams, @NotNull ApiInvokeInfo paramApiInvokeInfo);
  
  @Override
  public final void handleApi(@NotNull ApiInvokeInfo paramApiInvokeInfo)
  {
    // All parsing happens in the constructor; a non-null error means at least one check failed.
    ButtonParams localButtonParams = new ButtonParams(paramApiInvokeInfo);
    if (localButtonParams.error != null)
    {
      callbackResult(localButtonParams.error);
      return;
    }
    handleButton(localButtonParams, paramApiInvokeInfo);
  }
  
  /**
   * Reads and checks each button parameter once. Failures are stored in error instead of being
   * thrown. Each later failing check replaces the earlier error, so the reported error is the last
   * failure in field order.
   */
  public final class ButtonParams
  {
    @NotNull
    public final Object buttonId;
    @Nullable
    private ApiResult error;
    @NotNull
    public final String buttonType;
    @Nullable
    public final String image;
    @NotNull
    public final String nativeType;
    @Nullable
    public final JSONObject style;
    @Nullable
    public final String text;
    @NotNull
    public final String transitionType;
    @NotNull
    public final String type;
    
    public ButtonParams(@NotNull ApiInvokeInfo paramApiInvokeInfo)
    {
      String str = paramApiInvokeInfo.getApiName();
      Object localObject = paramApiInvokeInfo.getParam("buttonId", Object.class);
      // Any non-null value passes this test, so buttonId fails only when it is absent.
      if (localObject instanceof Object)
      {
        buttonId = localObject;
      }
      else
      {
        if (localObject == null) {
          error = ApiErrorFactory2.ApiErrorFactory.buildParamRequired(str, "buttonId");
        } else {
          error = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(str, "buttonId", "Object");
        }
        buttonId = null;
      }
      localObject = paramApiInvokeInfo.getParam("type", String.class);
      if ((localObject instanceof String))
      {
        type = (String)localObject;
      }
      else
      {
        if (localObject == null) {
          error = ApiErrorFactory2.ApiErrorFactory.buildParamRequired(str, "type");
        } else {
          error = ApiErrorFactory2.ApiErrorFactory.buildParamTypeInvalid(str, "type", "String");
        }
        type = null;
      }
      // The accepted values are show, update, hide and destroy. A missing type also reaches this
      // check, so its required-parameter error is replaced by an illegal-parameter error.
      if ((type == null) || (((!type.equals("show")) && (!type.equals("update")) && (!type.equals("hide")) && (!type.equals("destroy"))))) {
        error = ApiErrorFactory2.ApiErrorFactory.buildParamIllegal(str, "type");
      }
      localObject = paramApiInvokeInfo.getParam("nativeType", String.class);
      // A missing or non-string nativeType becomes "undefine", which then passes the check below.
      if ((localObject instanceof String)) {
        nativeType = (String)localObject;
      } else {
        nativeType = "undefine";
      }
      // The accepted values are undefine, more_game_fixed_btn and more_game_define_btn.
      if ((nativeType == null) || (((!nativeType.equals("undefine")) && (!nativeType.equals("more_game_fixed_btn")) && (!nativeType.equals("more_game_define_btn"))))) {
        error = ApiErrorFactory2.ApiErrorFactory.buildParamIllegal(str, "nativeType");
      }
      localObject = paramApiInvokeInfo.getParam("buttonType", String.class);
      if ((localObject instanceof String)) {
        buttonType = (String)localObject;
      } else {
        buttonType = "undefine";
      }
      // The accepted values are undefine, text and image; a missing value defaults to undefine.
      if ((buttonType == null) || (((!buttonType.equals("undefine")) && (!buttonType.equals("text")) && (!buttonType.equals("image"))))) {
        error = ApiErrorFactory2.ApiErrorFactory.buildParamIllegal(str, "buttonType");
      }
      // style, image and text are optional and have no value check. A missing value or one of the
      // wrong type leaves the field null, so handleButton must allow for null.
      localObject = paramApiInvokeInfo.getParam("style", JSONObject.class);
      if ((localObject instanceof JSONObject)) {
        style = (JSONObject)localObject;
      } else {
        style = null;
      }
      localObject = paramApiInvokeInfo.getParam("image", String.class);
      if ((localObject instanceof String)) {
        image = (String)localObject;
      } else {
        image = null;
      }
      localObject = paramApiInvokeInfo.getParam("text", String.class);
      if ((localObject instanceof String)) {
        text = (String)localObject;
      } else {
        text = null;
      }
      localObject = paramApiInvokeInfo.getParam("transitionType", String.class);
      if ((localObject instanceof String)) {
        transitionType = (String)localObject;
      } else {
        transitionType = "fade";
      }
      // The default is "fade" and it is the only accepted value, so a supplied transitionType of
      // anything else is an error.
      if ((transitionType == null) || (!transitionType.equals("fade"))) {
        error = ApiErrorFactory2.ApiErrorFactory.buildParamIllegal(str, "transitionType");
      }
    }
  }
}
