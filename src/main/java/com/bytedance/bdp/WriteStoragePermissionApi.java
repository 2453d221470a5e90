/*
 * Starts a download task through the runtime's AbstractJsApi service, but only once the app holds
 * WRITE_EXTERNAL_STORAGE. doHandle reports unsupported if the service is missing or not async. It
 * starts the task at once if the permission is already held; otherwise it asks
 * PermissionRequestBase and continues in PermissionCallback. The immediate path and the granted
 * path both pass the same parsed InvokeOptions to invokeAsync with a TaskCreateCallback.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteStoragePermissionApi extends AbstractDownloadApi2 {

    class PermissionCallback extends PermissionsResultAction {
        final ApiInvokeInfo apiInvokeInfo;
        final AbstractJsApi downloadApi;
        final InvokeOptions options;

        PermissionCallback(ApiInvokeInfo apiInvokeInfo, AbstractJsApi abstractJsApi, InvokeOptions invokeOptions) {
            this.apiInvokeInfo = apiInvokeInfo;
            this.downloadApi = abstractJsApi;
            this.options = invokeOptions;
        }

        @Override
        public void onDenied(String str) {
            // A denial is reported twice: first as this call's own result, then as an
            // onDxppTaskStateChange event with state fail for options.id, invoked on the caller's
            // AppContext.
            WriteStoragePermissionApi.this.callbackResult(WriteStoragePermissionApi.this.buildSystemAuthDeniedResult());
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("errCode", "0");
                jSONObject.put("errMsg", "system auth deny");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppContext invokeContext = this.apiInvokeInfo.getAppContext();
            AppContext ownContext = WriteStoragePermissionApi.this.getAppContext();
            EventData eventData = TaskStateEventBuilder.create().setId(this.options.id).setState("fail").setData(jSONObject).build();
            invokeContext.invokeApi(ApiInvokeInfo.ApiInvokeInfoHelper.Companion.create(ownContext, "onDxppTaskStateChange", eventData).build());
        }

        @Override
        public void onGranted() {
            this.downloadApi.invokeAsync(this.options, new TaskCreateCallback(WriteStoragePermissionApi.this, this.apiInvokeInfo, this.options));
        }
    }

    public WriteStoragePermissionApi(@NonNull SandboxAppApiRuntime appContext, @NonNull ApiInfoEntity apiInfoEntity) {
        super(appContext, apiInfoEntity);
    }

    @Override
    public void doHandle(@NonNull AbstractDownloadApi2.DownloadAppParams downloadAppParams, @NonNull ApiInvokeInfo apiInvokeInfo) {
        AbstractJsApi abstractJsApi = getRuntime().getService(AbstractJsApi.class);
        if (abstractJsApi == null || !abstractJsApi.isAsync()) {
            callbackResult(buildUnsupportedResult());
            return;
        }
        // The options are parsed before the permission check, so both paths use the same id.
        InvokeOptions a2 = InvokeOptions.parse(apiInvokeInfo.getParams().toJson());
        if (com.tt.miniapp.permission.PermissionHelper.getInstance().hasPermission(getRuntime().getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            abstractJsApi.invokeAsync(a2, new TaskCreateCallback(this, apiInvokeInfo, a2));
            return;
        }
        PermissionRequestBase permissionRequestBase = getRuntime().getService(PermissionRequestBase.class);
        HashSet<String> hashSet = new HashSet<>();
        hashSet.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // The result arrives later in PermissionCallback, so on this path doHandle returns without
        // calling back.
        permissionRequestBase.updatePermissions(hashSet, new PermissionCallback(apiInvokeInfo, abstractJsApi, a2));
    }
}
