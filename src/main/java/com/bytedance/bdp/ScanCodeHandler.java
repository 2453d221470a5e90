/*
 * Asks the context's NetworkStateEvent service to scan a code and answers the developer's call
 * through the listener it passes in: callbackOk with the text, or callbackFail with "scan code
 * fail". handleApi returns at once, and the answer comes whenever the service calls the listener.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.jetbrains.annotations.NotNull;

/**
 * scanCode (developer side): the host scans a code and its text is the result.
 */
public class ScanCodeHandler extends BaseApiHandler {
    public ScanCodeHandler(@NotNull AppContext runtime, @NotNull ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
    }

    @Override
    public void handleApi(@NotNull ApiInvokeInfo apiInvokeInfo) {
        getContext().getService(NetworkStateEvent.class).scanCode(new NetworkStateEvent.NetworkStateListener() {
            @Override
            public void onSuccess(@NotNull String result) {
                // A scanned "abc" is answered as {"result":"abc"}.
                callbackOk(new SandboxJsonObject().put("result", result));
            }

            @Override
            public void onFailed() {
                callbackFail("scan code fail");
            }
        });
    }
}
