/*
 * Every create call builds a new ServiceContext from the AppbrandContext singleton's application
 * context, with a DefaultCookieStore as its request service; nothing is cached between calls.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppbrandContext;

/**
 * Makes what the settings load runs on: the application and the client that fetches the settings.
 */
class SettingsConfigFactory {
    ServiceContext create() {
        return new ServiceContext.ContextBuilder()
                .setContext(AppbrandContext.getInst().getApplicationContext())
                .setRequestService(new DefaultCookieStore())
                .build();
    }
}
