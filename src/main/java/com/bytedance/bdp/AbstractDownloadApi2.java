/*
 * Checks the arguments of one API call before a subclass handles it. handleApi builds a
 * DownloadAppParams from the invocation. If that object recorded an error, handleApi reports it
 * and stops; otherwise it passes the params and the raw invocation to doHandle. The params
 * constructor reads id, guid, app_name, pkg_name, icon, download_url, backup_urls and extra. guid,
 * app_name, pkg_name and download_url are required Strings, and the others may be absent.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractDownloadApi2 extends BaseContextApi3 {

    public AbstractDownloadApi2(
            @NotNull com.bytedance.bdp.SandboxAppApiRuntime apiRuntime,
            @NotNull com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity entity
    ) {
        super(apiRuntime, entity);
    }

    @Override
    public final void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        // All parsing happens in the constructor, so a call that fails a check never reaches
        // doHandle.
        DownloadAppParams params = new DownloadAppParams(apiInvokeInfo);
        if (params.error != null) {
            reportError(params.error);
            return;
        }

        doHandle(params, apiInvokeInfo);
    }

    /**
     * Called only when the params recorded no error; the invocation is passed along so
     * implementations can read its values directly.
     */
    public abstract void doHandle(@NotNull DownloadAppParams apiParams, @NotNull ApiInvokeInfo apiInvokeInfo);

    public final class DownloadAppParams {

        /**
         * Stays null while every required parameter checks out. Each failed check overwrites it,
         * so when several fail, the last one checked is reported, in the order guid, app_name,
         * pkg_name, download_url.
         */
        @Nullable
        private ApiResult error;

        public DownloadAppParams(@NotNull ApiInvokeInfo apiInvokeInfo) {
            String functionName = apiInvokeInfo.getApiName();
            // id is optional, and a missing or non-Long value records no error.
            Object paramId = apiInvokeInfo.getParam("id", Long.class);
            if (paramId instanceof Long) {
                Long id = (Long) paramId;
            }
            Object paramGuid = apiInvokeInfo.getParam("guid", String.class);
            if (paramGuid instanceof String) {
                String guid = (String) paramGuid;
            } else {
                // A null from getParam means the key is absent and yields a missing-param error;
                // any other non-String value yields an invalid-param error that names String as
                // the expected type.
                if (paramGuid == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "guid");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "guid", "String");
                }
            }
            Object paramAppName = apiInvokeInfo.getParam("app_name", String.class);
            if (paramAppName instanceof String) {
                String appName = (String) paramAppName;
            } else {
                if (paramAppName == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "app_name");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "app_name", "String");
                }
            }
            Object paramPkgName = apiInvokeInfo.getParam("pkg_name", String.class);
            if (paramPkgName instanceof String) {
                String pkgName = (String) paramPkgName;
            } else {
                if (paramPkgName == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "pkg_name");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "pkg_name", "String");
                }
            }
            // icon, backup_urls and extra are optional like id and never set error, whatever their
            // value.
            Object paramIcon = apiInvokeInfo.getParam("icon", String.class);
            if (paramIcon instanceof String) {
                String icon = (String) paramIcon;
            }
            Object paramDownLoadUrl = apiInvokeInfo.getParam("download_url", String.class);
            if (paramDownLoadUrl instanceof String) {
                String downLoadUrl = (String) paramDownLoadUrl;
            } else {
                if (paramDownLoadUrl == null) {
                    error = ApiErrorFactory.Companion.missingParam(functionName, "download_url");
                } else {
                    error = ApiErrorFactory.Companion.invalidParam(functionName, "download_url", "String");
                }
            }
            Object paramBackupUrls = apiInvokeInfo.getParam("backup_urls", JSONArray.class);
            if (paramBackupUrls instanceof JSONArray) {
                JSONArray backupUrls = (JSONArray) paramBackupUrls;
            }
            Object paramExtra = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (paramExtra instanceof JSONObject) {
                JSONObject extra = (JSONObject) paramExtra;
            }
        }
    }
}
