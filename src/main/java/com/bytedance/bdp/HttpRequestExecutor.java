package com.bytedance.bdp;

import android.content.Context;

/**
 * Service that runs a RequestBuilder2 either blocking, returning the response, or with results
 * passed to a callback.
 */
public interface HttpRequestExecutor extends BaseService {
        /**
         * Performs the request and returns its response.
         */
        BdpResponse createRequest(Context context, RequestBuilder2 requestBuilder);

        /**
         * Performs the request and reports the result to the callback.
         */
        void executeRequest(Context context, RequestBuilder2 requestBuilder, ResponseCallback responseCallback);
    }
