package com.bytedance.bdp;

import android.content.Context;

public class ServiceContext {
    private RequestService requestService;

    public static class ContextBuilder {
        private Context context;
        private RequestService requestService;

        /**
         * Both context and requestService are required; a missing one throws
         * IllegalArgumentException.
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

        public ContextBuilder setRequestService(RequestService requestService) {
            this.requestService = requestService;
            return this;
        }
    }

    public RequestService getRequestService() {
        return this.requestService;
    }

    /**
     * The context is accepted but not stored; only the request service is kept.
     */
    public ServiceContext(Context context, RequestService requestService) {
        this.requestService = requestService;
    }
}
