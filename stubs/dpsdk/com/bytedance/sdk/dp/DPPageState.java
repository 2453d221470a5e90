// Stand-in for the content SDK's DPPageState: the state a widget's page moved to.
package com.bytedance.sdk.dp;

public enum DPPageState {
    ON_RESUME,
    ON_PAUSE
}
