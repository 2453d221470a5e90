/*
 * Runnable that logs the data at info level under the tag SystemLogHandler, with the handler's API
 * name, whenever an executor runs it.
 */
package com.bytedance.bdp;

import org.json.JSONObject;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Writes the data of a page's systemLog call to the runtime log.
 */
class SystemLogTask implements Runnable {
    final SystemLogHandler handler;
    final JSONObject data;

    SystemLogTask(SystemLogHandler handler, JSONObject data) {
        this.handler = handler;
        this.data = data;
    }

    @Override
    public void run() {
        AppBrandLogger.i("SystemLogHandler", handler.getApiName(), data);
    }
}
