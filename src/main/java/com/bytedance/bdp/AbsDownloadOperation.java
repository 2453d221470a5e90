/*
 * Validates the arguments of a download-control API call and hands valid calls to a subclass.
 * handleApi builds a DownloadParams from the invoke info, and its constructor reads each field and
 * records any failure in error. handleApi then either reports that error through callbackError or
 * calls doOperation with the parsed params. Subclasses only implement doOperation and can rely on
 * operation being resume, pause or cancel when it is called.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsDownloadOperation extends BaseApiHandler {
    public AbsDownloadOperation(@NotNull AppContext apiContext, @NotNull ApiInfoEntity apiInfoEntity) {
        super(apiContext, apiInfoEntity);
    }

    /**
     * Called only after every required field parsed and operation passed the whitelist, so
     * params.operation is non-null here.
     */
    public abstract void doOperation(@NotNull DownloadParams params, @NotNull ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        DownloadParams params = new DownloadParams(apiInvokeInfo);
        if (params.error != null) {
            callbackError(params.error);
        } else {
            doOperation(params, apiInvokeInfo);
        }
    }

    /**
     * Inner, non-static class, so it can only be created with an enclosing handler instance, as
     * handleApi does.
     */
    public final class DownloadParams {
        /**
         * Holds at most one failure; each failing check overwrites it, so the last failing check
         * in constructor order is the one reported.
         */
        @Nullable
        private ApiResult error;
        @NotNull
        public final String operation;

        public DownloadParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // id, icon, backup_urls and extra are optional: a missing or wrongly typed value
            // becomes null without setting error.
            Object idRawValue = apiInvokeInfo.getParam("id", Long.class);
            Long id = idRawValue instanceof Long ? (Long) idRawValue : null;
            Object guidRawValue = apiInvokeInfo.getParam("guid", String.class);
            String guid;
            if (guidRawValue instanceof String) {
                guid = (String) guidRawValue;
            } else {
                // A null raw value means the key is absent and gives missingParam; any other
                // non-String value gives wrongParamType. The same pattern repeats for app_name,
                // pkg_name, download_url and operation.
                error = guidRawValue == null ? ApiErrorFactory.Companion.missingParam(apiName, "guid") : ApiErrorFactory.Companion.wrongParamType(apiName, "guid", "String");
                guid = null;
            }
            Object appNameRawValue = apiInvokeInfo.getParam("app_name", String.class);
            String appName;
            if (appNameRawValue instanceof String) {
                appName = (String) appNameRawValue;
            } else {
                error = appNameRawValue == null ? ApiErrorFactory.Companion.missingParam(apiName, "app_name") : ApiErrorFactory.Companion.wrongParamType(apiName, "app_name", "String");
                appName = null;
            }
            Object pkgNameRawValue = apiInvokeInfo.getParam("pkg_name", String.class);
            String pkgName;
            if (pkgNameRawValue instanceof String) {
                pkgName = (String) pkgNameRawValue;
            } else {
                error = pkgNameRawValue == null ? ApiErrorFactory.Companion.missingParam(apiName, "pkg_name") : ApiErrorFactory.Companion.wrongParamType(apiName, "pkg_name", "String");
                pkgName = null;
            }
            Object iconRawValue = apiInvokeInfo.getParam("icon", String.class);
            String icon = iconRawValue instanceof String ? (String) iconRawValue : null;
            Object downloadUrlRawValue = apiInvokeInfo.getParam("download_url", String.class);
            String downloadUrl;
            if (downloadUrlRawValue instanceof String) {
                downloadUrl = (String) downloadUrlRawValue;
            } else {
                error = downloadUrlRawValue == null ? ApiErrorFactory.Companion.missingParam(apiName, "download_url") : ApiErrorFactory.Companion.wrongParamType(apiName, "download_url", "String");
                downloadUrl = null;
            }
            Object backupUrlRawValue = apiInvokeInfo.getParam("backup_urls", JSONArray.class);
            JSONArray backupUrls = backupUrlRawValue instanceof JSONArray ? (JSONArray) backupUrlRawValue : null;
            Object extraRawValue = apiInvokeInfo.getParam("extra", JSONObject.class);
            JSONObject extra = extraRawValue instanceof JSONObject ? (JSONObject) extraRawValue : null;
            Object operationRawValue = apiInvokeInfo.getParam("operation", String.class);
            if (operationRawValue instanceof String) {
                operation = (String) operationRawValue;
            } else {
                error = operationRawValue == null ? ApiErrorFactory.Companion.missingParam(apiName, "operation") : ApiErrorFactory.Companion.wrongParamType(apiName, "operation", "String");
                operation = null;
            }
            // Runs even when operation failed to parse, and null counts as invalid, so a missing
            // operation ends up reported as invalidValue rather than missingParam. Example:
            // operation "stop" parses as a String but fails here.
            boolean valid = this.operation != null && (this.operation.equals("resume") || this.operation.equals("pause") || this.operation.equals("cancel"));
            if (!valid) {
                this.error = ApiErrorFactory.Companion.invalidValue(apiName, "operation");
            }
        }
    }
}
