// Stand-in for the content SDK's IDPLiveService: whether this is the app's first launch with the
// SDK, and listeners for the live module's init result (the live module is set up by DPSdk.init).
package com.bytedance.sdk.dp;

public interface IDPLiveService {
    boolean isFirstLaunch();

    void registerLiveListener(ILiveListener listener);
}
