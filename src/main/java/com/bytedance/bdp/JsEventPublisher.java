/*
 * Declares event publishing by event name with JSON parameters. Its variants add an error code, an
 * extras object, a details object or a combination of these, and publish() takes no arguments.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

public interface JsEventPublisher {
    void publish();

    void publishWithCode(String eventName, int errorCode, JSONObject params);

    void publishEvent(String eventName, JSONObject params);

    void publishWithExtra(String eventName, JSONObject params, JSONObject extras);

    void publishWithDetails(String eventName, JSONObject params, JSONObject extras, JSONObject details);

    void publishWithCodeAndDetails(String eventName, int errorCode, JSONObject params, JSONObject details);

}
