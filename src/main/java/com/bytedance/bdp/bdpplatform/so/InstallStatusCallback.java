/*
 * A listener with no logic. Every callback names the install by its int type, and only onFailed
 * carries a reason.
 */
package com.bytedance.bdp.bdpplatform.so;

/**
 * Progress and outcome of downloading and installing the game engine's native libraries; type
 * says which install it is.
 */
public interface InstallStatusCallback {
    void onFailed(int type, String reason);

    void onProgress(int type, int progress);

    void onSuccess(int type);
}
