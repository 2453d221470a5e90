/*
 * Passes errors to the processor's error callback after mapping the code through ErrorCodeMapKt.
 */
package com.tt.miniapp.facialverify;

import com.bytedance.bdp.ErrorCallback2;
import com.bytedance.bdp.ErrorCodeMapKt;

class FacialVerifyErrorListener implements ErrorCallback2 {
    final FacialVerifyProcessor processor;

    FacialVerifyErrorListener(FacialVerifyProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onError(int errCode, String description) {
        // The incoming description is dropped and an empty message is sent; nothing happens if the
        // processor has no error callback set.
        if (processor.errorCallback != null) {
            processor.errorCallback.onError(ErrorCodeMapKt.mapErrorCode(errCode), "");
        }
    }
}
