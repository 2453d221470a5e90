/*
 * Gives launch errors one shape: each enum supplies a code and a fixed message, and the default
 * methods derive the code text, the description and the monitor code from them. The three enums
 * use separate ranges, the 6000s for package loading, the 6100s for the file lock and the 6200s
 * for meta, so the number alone tells the group.
 */
package com.bytedance.bdp;

/**
 * An error code of the launch path (meta, package download and decode, launch cache): a number,
 * a short message and, where known, a detail. Logs and reports read it as code and desc.
 */
public interface Message2 {
    int getErrorCode();

    String getErrorMessage();

    String getErrorDetail();

    /**
     * The number as text; PKG_MD5_ERROR, for example, gives "6004".
     */
    default String getCode() {
        return String.valueOf(getErrorCode());
    }

    /**
     * The detail wins when present. Every enum here returns a null detail, so their description is
     * always the message, for example "invalid url" for INVALID_URL.
     */
    default String getDesc() {
        String detail = getErrorDetail();
        return detail != null ? detail : getErrorMessage();
    }

    /**
     * Equals the error code unless an implementation overrides it, and none of the enums here
     * does.
     */
    default int getMonitorCode() {
        return getErrorCode();
    }

    /** Failures of loading and decoding a package (ttpkg). */
    enum LoadErrorCode implements Message2 {
        /**
         * Code also has an UNKNOWN, numbered 6200; the two are told apart by their codes, not
         * their names.
         */
        UNKNOWN(6000, "unknown error"),
        INVALID_URL(6001, "invalid url"),
        MAGIC_STRING_ERROR(6002, "magic string error"),
        UNSUPPORT_TTAPKG_VERSION(6003, "unsupported ttpkg version"),
        PKG_MD5_ERROR(6004, "package md5 error"),
        LOADTASK_ALREADY_RELEASED(6005, "load task already released"),
        REQUEST_TWICE(6006, "request twice");

        private final int code;
        private final String message;

        LoadErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getErrorCode() {
            return code;
        }

        @Override
        public String getErrorMessage() {
            return message;
        }

        @Override
        public String getErrorDetail() {
            return null;
        }
    }

    /** Failures of taking the launch cache's file lock. */
    enum LockErrorCode implements Message2 {
        GET_LAUNCHCACHE_FILE_LOCK_FAIL(6100, "get launch cache file lock fail");

        private final int code;
        private final String message;

        LockErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getErrorCode() {
            return code;
        }

        @Override
        public String getErrorMessage() {
            return message;
        }

        @Override
        public String getErrorDetail() {
            return null;
        }
    }

    /** Failures of parsing an app's meta. */
    enum Code implements Message2 {
        UNKNOWN(6200, "unknown error"),
        NULL(6201, "meta is null"),
        JSON_ERROR(6202, "meta json error"),
        CODE_ERROR(6203, "meta error code"),
        INVALID_APP_ID(6204, "invalid app id"),
        INVALID_VERSION(6205, "invalid version"),
        PARSE_ERROR(6206, "meta parse error");

        private final int code;
        private final String message;

        Code(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getErrorCode() {
            return code;
        }

        @Override
        public String getErrorMessage() {
            return message;
        }

        @Override
        public String getErrorDetail() {
            return null;
        }
    }
}
