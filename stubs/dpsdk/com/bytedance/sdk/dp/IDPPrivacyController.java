// Stand-in for the content SDK's IDPPrivacyController: the host tells the SDK whether teenager
// mode is on.
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
