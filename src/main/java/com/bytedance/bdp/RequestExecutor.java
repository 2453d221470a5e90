/*
 * Service that executes a named JSON request for a context and a domain list, returning a
 * JsEventPublisher.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface RequestExecutor extends BaseServiceMarker {

    public JsEventPublisher execute(Context context, String eventName, JSONObject jsonObject, List<String> domains);

}
