/*
 * Network service contract in which the synchronous calls return a BdpResponse and the
 * asynchronous ones report through a ResponseCallback. Requests are described either by a string
 * with header maps (plus an optional JSON body) or by a RequestBuilder2.
 */
package com.bytedance.bdp;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface NetworkService extends BaseServiceMarker {

    void requestWithBody(Context context, String str, Map<String, String> map, JSONObject jSONObject, ResponseCallback responseCallback);

    BdpResponse requestWithHeaders(Context context, String str, Map<String, String> map, Map<String, String> map2);

    BdpResponse requestGet(Context context, String str, Map<String, String> map);

    void requestGetAsync(Context context, String str, Map<String, String> map, ResponseCallback responseCallback);

    BdpResponse requestSync(Context context, RequestBuilder2 request);

    void requestAsync(Context context, RequestBuilder2 request, ResponseCallback responseCallback);

}
