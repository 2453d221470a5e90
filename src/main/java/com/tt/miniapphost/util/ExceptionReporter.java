/*
 * Logs the caught error locally, then sends it as a "mp_exception_catch" event with the place, the
 * full stack trace text and the extra data.
 */
package com.tt.miniapphost.util;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.bdp.EventBuilder2;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

/**
 * Reports an exception caught where it may be survived: where, what, and any extra data.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(String where, @Nullable Throwable throwable, @Nullable JSONObject extra) {
        AppBrandLogger.e("ExceptionReporter", where, throwable);
        new EventBuilder2("mp_exception_catch")
                .put("exc_methodname", where)
                .put("exc_msg", throwable == null ? "" : Log.getStackTraceString(throwable))
                .put("extra", extra)
                .send();
    }
}
