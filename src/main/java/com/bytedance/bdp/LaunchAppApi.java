/*
 * Validates packageName and packs the optional strings into a LaunchExternalAppParam for the
 * LaunchAppService. It then maps the launch status to the API answer. Subclasses change only
 * whether the confirm dialog is shown, through showDialog.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * launchApp: opens another installed app (packageName) by its schema, after the user confirms in
 * a dialog; with a downloadUrl an app that is not installed is downloaded first.
 */
public class LaunchAppApi extends BaseApiHandler {
    public LaunchAppApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    /** Whether the user is asked before the app opens. */
    protected boolean showDialog() {
        return true;
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        Object packageName = apiInvokeInfo.getParam("packageName", String.class);
        // Only packageName is required: null gives a missing-param error, and a non-string gives a
        // wrong-type error.
        if (!(packageName instanceof String)) {
            callbackResult(packageName == null ? ApiErrorFactory2.missingParam(getApiName(), "packageName")
                    : ApiErrorFactory2.wrongParamType(getApiName(), "packageName", "String"));
            return;
        }
        Object appName = apiInvokeInfo.getParam("appName", String.class);
        Object schema = apiInvokeInfo.getParam("schema", String.class);
        Object downloadUrl = apiInvokeInfo.getParam("downloadUrl", String.class);
        String url = downloadUrl instanceof String ? (String) downloadUrl : null;
        // A missing or non-string appName or schema becomes an empty string. The fourth argument
        // is true exactly when a downloadUrl string was given; with no downloadUrl it is false and
        // url is null.
        LaunchExternalAppParam param = new LaunchExternalAppParam((String) packageName,
                appName instanceof String ? (String) appName : "",
                schema instanceof String ? (String) schema : "",
                url != null, url, showDialog());
        getContext().getService(LaunchAppService.class).launch(param, new LaunchAppStrategyManager.LaunchCallback() {
            @Override
            public void onLaunchResult(@NotNull LaunchAppStrategyManager.LaunchStatus status, @Nullable String scheme) {
                switch (status) {
                    // Launched, downloaded and installed all count as success.
                    case LAUNCH_OK:
                    case DOWNLOAD_OK:
                    case INSTALL_FINISH:
                        callbackOk();
                        break;
                    case USER_CANCEL:
                        callbackResult(buildCancelResult());
                        break;
                    // Any other status fails with code 21101. The message is the scheme, or the
                    // lower-cased status name when scheme is null.
                    default:
                        callbackResult(ApiResult.ApiResultBuilder.ApiResultFactory.create(getApiName(),
                                scheme != null ? scheme : status.name().toLowerCase(), 21101).build());
                }
            }
        });
    }
}
