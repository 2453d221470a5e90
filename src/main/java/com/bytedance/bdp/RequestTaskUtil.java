/*
 * Static registry from task id to its OkHttp Call, shared safely across threads by a
 * ConcurrentHashMap. track stores a call and replaces any earlier one under that id without
 * cancelling it.
 */
package com.bytedance.bdp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

/**
 * The HTTP calls of the running upload tasks, by task id, so a task can be aborted.
 */
final class RequestTaskUtil {
    private static final Map<Integer, Call> CALLS = new ConcurrentHashMap<>();

    private RequestTaskUtil() {
    }

    /** The call of task id, until it ends or is aborted. */
    static void track(int id, Call call) {
        CALLS.put(id, call);
    }

    /** Cancels the call of task id; an unknown id is ignored. */
    static void abort(int id) {
        // Removing before cancelling means a second abort of the same id finds nothing and does
        // nothing.
        Call call = CALLS.remove(id);
        if (call != null) {
            call.cancel();
        }
    }
}
