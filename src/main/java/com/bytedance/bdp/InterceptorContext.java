/*
 * A single-method sink that an interceptor calls with each event name and its params to pass the
 * event on.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

/**
 * Where the events an interceptor lets through (or completes) go on to be reported.
 */
public interface InterceptorContext {
    void onEvent(String eventName, JSONObject params);
}
