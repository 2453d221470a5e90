/*
 * Implements onSuccess, onFailure, onContextException and onNotSupported as empty bodies, so an
 * instance can be passed wherever every result is ignored.
 */
package com.bytedance.pangolin.game.ad.callback;

import com.bytedance.bdp.appbase.callback.ApiCallback;

public class SimpleAdCallback extends ApiCallback {
    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailure(int errorCode, String errorMessage, Throwable throwable) {

    }

    @Override
    public void onContextException() {

    }

    @Override
    public void onNotSupported() {

    }
}
