/*
 * Asks the NetworkStateEvent service to scan a code and answers the scanCode request from the
 * listener it passes in: callbackData with the text on success, callbackFail with "scan code fail"
 * otherwise. handleInvoke returns at once, and the answer comes only when the service calls the
 * listener.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity;

import org.jetbrains.annotations.NotNull;

/**
 * scanCode (service side): the host scans a code and its text is the result.
 */
public class ScanCodeApi extends BaseApiHandler4 {
    public ScanCodeApi(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleInvoke(@NotNull ApiRequestEntity apiRequestEntity) {
        getApiRuntime().getService(NetworkStateEvent.class).scanCode(new NetworkStateEvent.NetworkStateListener() {
            @Override
            public void onSuccess(@NotNull String result) {
                // The text is returned unchanged under the key "result", e.g. a scanned "abc"
                // answers {"result":"abc"}.
                callbackData(new SandboxJsonObject().put("result", result));
            }

            @Override
            public void onFailed() {
                callbackFail("scan code fail");
            }
        });
    }
}
