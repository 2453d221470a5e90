/*
 * An immutable answer that code outside the package can create only through Builder, since the
 * constructor is package-private. createSuccess gives code 0 with a null message, createFail gives
 * code 1 with its message, and build fills in the data.
 */
package com.bytedance.bdp.serviceapi.hostimpl.hostmethod;

import org.json.JSONObject;

/**
 * Answer of a host method: code 0 for success, any other code with a message for failure, and the
 * data the method hands back.
 */
public class BdpHostMethodResult {
    private final int code;
    private final String message;
    private final JSONObject data;

    BdpHostMethodResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public static final class Builder {
        private final int code;
        private final String message;
        private JSONObject data;

        private Builder(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public static Builder createSuccess() {
            return new Builder(0, null);
        }

        public static Builder createFail(String message) {
            return new Builder(1, message);
        }

        public Builder data(JSONObject data) {
            this.data = data;
            return this;
        }

        public BdpHostMethodResult build() {
            // Missing data becomes an empty JSONObject, so every result built here has non-null
            // data.
            return new BdpHostMethodResult(code, message, data != null ? data : new JSONObject());
        }
    }
}
