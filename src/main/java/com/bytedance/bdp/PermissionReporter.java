/*
 * A stateless singleton. report sends a failure, with the reason "system auth deny", only for
 * result 1. Every other result, including 2 or any value outside 0 to 2, is reported as success.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

/**
 * Reports the answer to a system permission request as an auth alert result: 0 granted, 1 denied,
 * 2 unknown to the system (which counts as granted).
 */
final class PermissionReporter {
    private static final PermissionReporter INSTANCE = new PermissionReporter();

    private PermissionReporter() {
    }

    @NonNull
    static PermissionReporter getInstance() {
        return INSTANCE;
    }

    void report(@NonNull String permission, int result) {
        if (result == 1) {
            BdpCommonUtils.reportAuthAlertFailed(permission, "system auth deny");
        } else {
            BdpCommonUtils.reportAuthAlertSuccess(permission);
        }
    }
}
