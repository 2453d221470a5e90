/*
 * Turns the result type of a task creation into the completion of the owning write-storage
 * permission API. Type 0 finishes with an OK result, type 1 with error 21300, and any other type
 * with an unknown error for createDxppTask.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

class TaskCreateCallback implements ApiCallback3 {
    final WriteStoragePermissionApi owner;

    /**
     * Only the API is kept; the invocation info and options are ignored.
     */
    TaskCreateCallback(WriteStoragePermissionApi api, ApiInvokeInfo invokeInfo, InvokeOptions options) {
        owner = api;
    }

    @Override
    public void onCreateResult(int type, String error) {
        switch (type) {
            case 0:
                owner.finish(owner.buildOkResult());
                return;
            case 1:
                WriteStoragePermissionApi ownerVar = owner;
                ownerVar.finish(ApiResult.ApiResultBuilder.ApiResultFactory.error(ownerVar.getApiName(), String.format("create task failure"), 21300).build());
                return;
            default:
                owner.callbackUnknownError("createDxppTask");
                return;
        }
    }
}
