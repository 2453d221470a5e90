/*
 * Builds a network-failure Message2 with fixed code 6070 and message "Network error". Its detail
 * joins the type's name and the given message with a hyphen.
 */
package com.bytedance.bdp;

public class NetworkErrors {
    public static Message2 createNetworkError(NetworkErrorType type, String errorMsg) {
        return new Message2() {
            @Override
            public int getErrorCode() {
                return 6070;
            }

            @Override
            public String getErrorMessage() {
                return "Network error";
            }

            @Override
            public String getErrorDetail() {
                return type.getName() + "-" + errorMsg;
            }
        };
    }
}
