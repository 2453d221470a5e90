/*
 * Groups the app's startup error codes by stage, as enums that implement Message2. Each constant
 * keeps a fixed number and message and has no detail. The numbers show the stage: 6300s for the
 * app or its engine, 6400s for the load task, and 6500s for the game engine. Launch-cache failures
 * are not declared here; they reuse a constant that Message2 already holds.
 */
package com.bytedance.bdp;

/**
 * Error codes of starting an app, by stage. Each is a Message2; codes shared with the package
 * loader are the same constants.
 */
public final class ErrorCodes {
    private ErrorCodes() {
    }

    /** Failures of starting the app or its engine. */
    public enum LockErrorCode implements Message2 {
        START_MINI_APP_ERROR(6300, "start mini app error"),
        HELIUM_INIT_ERROR(6301, "helium init error");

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
            // Always null: these codes carry no per-failure detail, so any context has to travel
            // with the caller's report.
            return null;
        }
    }

    /** Failures of the load task. */
    public enum ErrorCode implements Message2 {
        /**
         * Shares the simple name ErrorCode with the Kotlin enum in the same package, so Java
         * callers must write ErrorCodes.ErrorCode to reach this one.
         */
        LOADTASK_ROOT_NOT_FOUND(6400, "load task root not found");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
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

    /** Failures of the launch cache. */
    public static final class LaunchCacheCode {
        /**
         * Points at the same object as Message2.LockErrorCode.GET_LAUNCHCACHE_FILE_LOCK_FAIL, so
         * an equality check against either name matches.
         */
        public static final Message2 GET_LAUNCHCACHE_FILE_LOCK_FAIL = Message2.LockErrorCode.GET_LAUNCHCACHE_FILE_LOCK_FAIL;

        private LaunchCacheCode() {
        }
    }

    /** Failures of the game engine. */
    public enum Tmg implements Message2 {
        TMG_SETUP_ENGINE_ERROR(6500, "tmg setup engine error");

        private final int code;
        private final String message;

        Tmg(int code, String message) {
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
