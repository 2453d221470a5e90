/*
 * Network service that builds RequestBuilder2 objects for form POST, JSON POST and GET calls. It
 * runs each request through the HttpRequestExecutor plugin, either synchronously, returning a
 * BdpResponse, or asynchronously through a ResponseCallback. The executor is looked up from
 * PluginManager on every call rather than cached.
 */
package com.bytedance.bdp;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.bytedance.bdp.g3.registry.PluginManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppNetServiceImpl implements NetworkService {

    /**
     * Sends a synchronous POST with a form-encoded body. The Content-Type header is put after the
     * caller's headers, so it replaces any Content-Type the caller supplied.
     */
    @Override
    public BdpResponse requestWithHeaders(Context context, String url, Map<String, String> header,
                                          Map<String, String> params) {
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.setMethod("POST");
        requestBuilder.setUrl(url);
        requestBuilder.setHeaders(header);
        requestBuilder.getHeaders().put("Content-Type", "application/x-www-form-urlencoded");

        // Joins the pairs as key=value with "&" between them, in the map's iteration order. For
        // example, {a: "x y", b: "1"} gives "a=x+y&b=1". A null map gives an empty body.
        StringBuilder stringBuilder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("&");
                }
                String key = urlEncodeParam(entry.getKey());
                String value = urlEncodeParam(entry.getValue());
                stringBuilder.append(key).append('=').append(value);
            }
        }
        // After URL encoding the body contains only ASCII characters, so the platform default
        // charset used by getBytes does not change the bytes.
        requestBuilder.setBody(stringBuilder.toString().getBytes());
        return requestSync(context, requestBuilder);
    }
    
    /**
     * Decodes first and then encodes, so a value that is already encoded is not encoded twice. For
     * example, "a%20b" and "a b" both become "a+b". A literal "+" is read as a space on the way
     * in.
     */
    private String urlEncodeParam(String param) {
        try {
            String decoded;
            try {
                decoded = URLDecoder.decode(param, kotlin.text.Charsets.UTF_8.name());
            } catch (IllegalArgumentException e) {
                decoded = param;
            }
            return URLEncoder.encode(decoded, kotlin.text.Charsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            PluginManager.getInstance().getService(FileLogger.class).log("BdpAppNetServiceImpl", "encode post k,v error");
            return param;
        }
    }

    /**
     * Sends an asynchronous POST whose body is the JSON text of params, or "{}" when params is
     * null. Unlike the form variant, it adds no Content-Type header of its own.
     */
    @Override
    public void requestWithBody(Context context, String url, Map<String, String> header, JSONObject params, ResponseCallback responseCallback) {
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.setMethod("POST");
        requestBuilder.setUrl(url);
        requestBuilder.setHeaders(header);
        if (null == params) {
            requestBuilder.setBody(new JSONObject().toString().getBytes());
        } else {
            requestBuilder.setBody(params.toString().getBytes());
        }
        requestAsync(context, requestBuilder, responseCallback);
    }

    @Override
    public BdpResponse requestGet(Context context, String url, Map<String, String> header) {
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.setMethod("GET");
        requestBuilder.setUrl(url);
        requestBuilder.setHeaders(header);
        return requestSync(context, requestBuilder);
    }

    @Override
    public void requestGetAsync(Context context, String url, Map<String, String> header, ResponseCallback responseCallback) {
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.setMethod("GET");
        requestBuilder.setUrl(url);
        requestBuilder.setHeaders(header);
        requestAsync(context, requestBuilder, responseCallback);
    }

    @Override
    public BdpResponse requestSync(Context context, RequestBuilder2 request) {
        return PluginManager.getInstance().getService(HttpRequestExecutor.class).createRequest(context, request);
    }

    @Override
    public void requestAsync(Context context, RequestBuilder2 request, ResponseCallback mResponseCallback) {
        PluginManager.getInstance().getService(HttpRequestExecutor.class).executeRequest(context, request, mResponseCallback);
    }
}
