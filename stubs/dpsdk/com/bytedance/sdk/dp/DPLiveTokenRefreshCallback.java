// Stand-in for the content SDK's DPLiveTokenRefreshCallback: told when refreshing a live token
// failed.
package com.bytedance.sdk.dp;

public interface DPLiveTokenRefreshCallback {
    void onFailed(Exception e);
}
