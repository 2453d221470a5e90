// Stand-in for the growth SDK's AdSdkType: which ad SDK the app carries.
package com.bytedance.pangrowthsdk.base;

public enum AdSdkType {
    OPEN,
    OPPO,
    NONE
}
