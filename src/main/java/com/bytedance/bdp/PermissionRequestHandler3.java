/*
 * Base for APIs that take a groupId. handleApi wraps each call's parameters in a GroupParams and
 * reports that object's error through callbackError when one is set. Otherwise it passes the
 * parsed params, together with the original call, to the subclass's onGroupRequest.
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

/**
 * Reads the "groupId" parameter of an API call and hands it to {@link #onGroupRequest}.
 */
public abstract class PermissionRequestHandler3
        extends BaseContextApi3 {
  public PermissionRequestHandler3(@NotNull SandboxAppApiRuntime runtime,
                                   @NotNull ApiInfoEntity api) {
    super(runtime, api);
  }

  /**
   * Marked final, so every subclass goes through this parsing and error check before its own
   * handling.
   */
  @Override
  public final void handleApi(@NotNull ApiInvokeInfo invoke) {
    GroupParams    get = new GroupParams(invoke);
    ApiResult error   = get.error;
    if (error != null) {
      callbackError(error);
    } else {
      onGroupRequest(get, invoke);
    }
  }

  public abstract void onGroupRequest(@NotNull GroupParams get, @NotNull ApiInvokeInfo invoke);

  public final class GroupParams {
    @Nullable
    public final String    groupId;
    @Nullable
    private       ApiResult error;

    public GroupParams(@NotNull ApiInvokeInfo invoke) {
      invoke.getParams();
      Object value = invoke.getParam("groupId", String.class);
      // groupId stays null when getParam returns anything other than a String, so onGroupRequest
      // has to cope with a null id.
      groupId = value instanceof String ? (String) value : null;
    }
  }
}
