/*
 * Runs one API call as a task. It asks the host handler for a set of permissions, and when that
 * request reports completion it passes the original request and target to the host to build the
 * API result. All inputs are fixed at construction and are passed through unchanged.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

final class BatchInvocation
  implements Runnable
{
  final SandboxPermissionHandler host;
  final BaseContextApi3 target;
  final int[] ids;
  final String[] names;
  final ApiInvokeInfo request;
  
  @Override
  public final void run()
  {
    try
    {
      // The anonymous callback refers to this instance, so the request and target are still
      // reachable when onFinished runs.
      SandboxPermissionHandler.requestPermissionsFor(host, target, ids, names, new SandboxPermissionHandler.PermissionCallback()
      {
        @Override
        public void onFinished()
        {
          BatchInvocation localBatchInvocation = BatchInvocation.this;
          SandboxPermissionHandler localHandler = localBatchInvocation.host;
          SandboxPermissionHandler.getInvokeResult(localHandler, new ApiHandlerBase3.InvokeContext(localBatchInvocation.request, localBatchInvocation.target));
        }
      });
      return;
    }
    catch (Throwable localThrowable)
    {
      BaseContextApi3 localBaseContextApi3 = target;
      localBaseContextApi3.callbackResult(localBaseContextApi3.buildErrorResult(localThrowable));
    }
  }
  
  BatchInvocation(SandboxPermissionHandler paramHost, BaseContextApi3 paramTarget, int[] paramIds, String[] paramNames, ApiInvokeInfo paramRequest)
  {
    host = paramHost;
    target = paramTarget;
    ids = paramIds;
    names = paramNames;
    request = paramRequest;
  }
}
