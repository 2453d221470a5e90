/*
 * Runnable that, when run, calls onSuccess on the VerifyCallback given at construction and does
 * nothing else.
 */
package com.bytedance.bdp;

class CallbackRunnable implements Runnable {

    final AntiAddictionVerifier.VerifyCallback callback;

    CallbackRunnable(AntiAddictionVerifier antiAddictionVerifier, AntiAddictionVerifier.VerifyCallback verifyCallback) {
        this.callback = verifyCallback;
    }

    @Override
    public void run() {
        this.callback.onSuccess();
    }
}
