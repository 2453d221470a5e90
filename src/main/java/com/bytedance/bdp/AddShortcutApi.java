/*
 * Handles the addShortcut API call. It checks support on the context's ShortcutService, asks for
 * the shortcut with the service's own data, and maps the install callback to the API's ok,
 * not-supported, system-auth-deny or fail results.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * addShortcut: asks the shortcut service to put the running app on the desktop. The answer comes
 * when the service reports the install or its error.
 */
public class AddShortcutApi extends BaseApiHandler {
    public AddShortcutApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        ShortcutService service = getContext().getService(ShortcutService.class);
        // An unsupported device is answered at once, and no request reaches the service.
        if (!service.isShortcutSupported()) {
            callbackResult(buildNotSupportedResult());
            return;
        }
        // Request type 2: add the shortcut (type 1 only checks it).
        RequestConfig requestConfig = new RequestConfig(2, service.getShortcutData());
        service.tryToAddShortcut(requestConfig, new ShortcutInstallCallback() {
            @Override
            public void onResult(@Nullable ShortcutInfo shortcutInfo) {
                // Any result counts as success, a null ShortcutInfo included.
                callbackOk();
            }

            @Override
            public void onError(@NotNull ShortcutError errorType) {
                switch (errorType) {
                    // FEATURE_UNSUPPORTED gives the same result as the support check, so callers
                    // see one answer either way.
                    case FEATURE_UNSUPPORTED:
                        callbackResult(buildNotSupportedResult());
                        break;
                    case PERMISSION_DENY:
                        callbackResult(buildSystemAuthDenyResult());
                        break;
                    // Every other error fails with code 21101, and the message ends in the error
                    // constant's name in lower case.
                    default:
                        callbackResult(ApiResult.ApiResultFactory.Companion.createFail(getApiName(),
                                "add shortcut fail: " + errorType.name().toLowerCase(), 21101).build());
                }
            }
        });
    }
}
