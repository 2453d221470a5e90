/*
 * Turns the outcome of a batch permission request into callbacks on the owning BatchAuthApi. A
 * successful map of results becomes a JSON data object sent through callbackOk. Each failure
 * reason maps to a plain fail, a "not login" result, or an unknown error.
 */
package com.bytedance.bdp;

import java.util.LinkedHashMap;
import java.util.Map;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import com.tt.miniapp.permission.PermissionHelper;

class PermissionResultHandler extends ApiResultHandler<LinkedHashMap<Integer, String>, NavigationApi.AuthFailReason> {
    final BatchAuthApi owner;
    PermissionResultHandler(BatchAuthApi bdpApi, BaseContextApi3 context) {
        super(context);
        owner = bdpApi;
    }

    @Override
    protected void onBusinessError(@NotNull NavigationApi.AuthFailReason resultEnum, @NotNull EnumErrorResult result) {
        // The branch depends on the position of the constant in AuthFailReason, so reordering its
        // constants changes which callback fires. Position 0 reports "auth deny", position 1 a
        // fail result with "not login" and code 21106, and any other position an unknown error
        // tagged "requestUserInfoPermission".
        int ordinal = resultEnum.ordinal();
        if (ordinal == 0) {
            owner.callbackFail("auth deny");
        } else if (ordinal == 1) {
            String apiName = owner.getApiName();
            String extraInfo = String.format("not login");
            owner.callbackResult(
                    ApiResult.Builder.Companion.createFail(apiName, extraInfo, 21106).build()
            );
        } else {
            owner.callbackUnknownError("requestUserInfoPermission");
        }
    }

    /**
     * Keys are permission ids, converted to scope names; each value is stored under its scope. An
     * id fromPermissionType cannot resolve would throw here.
     */
    @Override
    protected void onSuccess(LinkedHashMap<Integer, String> resultMap) {
        SandboxJsonObject permissionResult = new SandboxJsonObject();
        // LinkedHashMap iterates in insertion order, so entries are put in the order the results
        // were recorded.
        for (Map.Entry<Integer, String> entry : resultMap.entrySet()) {
            permissionResult.put(PermissionHelper.PermissionConstants.fromPermissionType(entry.getKey()).name, entry.getValue());
        }
        // The filled object is converted to JSON, set as data on a new DataBuilder, and the built
        // result is passed to owner.callbackOk.
        ContextServiceApi.DataBuilder result = ContextServiceApi.DataBuilder.create()
            .setData(permissionResult.toJson());

        owner.callbackOk(result.build());
    }
}
