/*
 * Outcome holder: the code-and-message constructor always marks failure, while the boolean one
 * leaves code 0 and message null.
 */
package com.bytedance.bdp;

public class Result {
    private int code;
    private String message;
    private boolean success;

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
        this.success = false;
    }

    public Result(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
