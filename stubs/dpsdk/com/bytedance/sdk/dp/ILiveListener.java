// Stand-in for the content SDK's ILiveListener: told the result of the live module's init.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean isSuccess);
}
