/*
 * Checks both params in order, hands them to the BaseRequestApi service and answers success at
 * once.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;

/**
 * operateRequestTask / operateInnerRequestTask (service side): applies operationType (abort) to
 * the request task requestTaskId.
 */
public class OperateRequestTaskApi2 extends BaseApiHandler4 {
    public OperateRequestTaskApi2(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        Object taskId = apiRequestEntity.getParam("requestTaskId", Integer.class);
        // requestTaskId is checked first, so a call missing both params reports only
        // requestTaskId.
        if (!(taskId instanceof Integer)) {
            callbackResult(taskId == null ? ApiErrorFactory.missingParam(getApiName(), "requestTaskId")
                    : ApiErrorFactory.wrongParamType(getApiName(), "requestTaskId", "Integer"));
            return;
        }
        Object operationType = apiRequestEntity.getParam("operationType", String.class);
        // Any string passes here; its value is not checked against abort or other operations.
        if (!(operationType instanceof String)) {
            callbackResult(operationType == null ? ApiErrorFactory.missingParam(getApiName(), "operationType")
                    : ApiErrorFactory.wrongParamType(getApiName(), "operationType", "String"));
            return;
        }
        // No result comes back from onOperate, so success below only means the operation was
        // handed on.
        getApiRuntime().getService(BaseRequestApi.class).onOperate((Integer) taskId, (String) operationType);
        callbackSuccess();
    }
}
