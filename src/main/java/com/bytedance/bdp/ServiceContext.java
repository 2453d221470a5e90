/*
 * Holder for the request service. It is built through ContextBuilder, which refuses to build
 * without both a context and a request service.
 */
package com.bytedance.bdp;

import android.content.Context;

public class ServiceContext {
    private ApiMarker4 requestService;

    public static class ContextBuilder {
        private Context context;
        private ApiMarker4 requestService;

        /**
         * The context is checked first, so when both are missing the error names the context. The
         * constructor keeps only the request service.
         */
        public ServiceContext build() {
            if (this.context == null) {
                throw new IllegalArgumentException("context can't be empty ");
            } else if (this.requestService != null) {
                return new ServiceContext(this.context, this.requestService);
            } else {
                throw new IllegalArgumentException("requestService can't be empty ");
            }
        }

        public ContextBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ContextBuilder setRequestService(ApiMarker4 requestService) {
            this.requestService = requestService;
            return this;
        }
    }

    public ApiMarker4 getRequestService() {
        return this.requestService;
    }

    public ServiceContext(Context context, ApiMarker4 requestService) {
        this.requestService = requestService;
    }
}
