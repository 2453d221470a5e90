/*
 * Fluent wrapper around EventHelper.EventBuilder. A constructor creates the named event with the
 * common host parameters, put and merge add fields and return this for chaining, and send flushes
 * the event through SingletonProvider.getInstance().
 */
package com.bytedance.bdp;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.entity.AppInfoEntity;
import com.tt.miniapphost.util.UriUtils;

import org.json.JSONObject;

public class EventBuilder2 {

    private EventHelper.EventBuilder event;

    public EventBuilder2(String name) {
        AppInfoEntity appInfo = null;
        // Outside the mini-app process no app info is read, so both the event and its common
        // params are built with null app info.
        if (UriUtils.isInMiniAppProcess()) {
            appInfo = AppbrandApplicationImpl.getInst().getAppInfo();
        }
        event = EventHelper.newEvent(name, appInfo);
        event.putAll(com.tt.miniapphost.HostEventHelper.appendCommonParams(new JSONObject(), appInfo));
    }

    public EventBuilder2(String name, AppInfoEntity appInfo) {
        event = EventHelper.newEvent(name, appInfo);
        event.putAll(com.tt.miniapphost.HostEventHelper.appendCommonParams(new JSONObject(), appInfo));
    }

    public EventBuilder2 put(String k, Object v) {
        event.put(k, v);
        return this;
    }

    public EventBuilder2 merge(JSONObject j) {
        event.putAll(j);
        return this;
    }

    public void send() {
        event.flush(SingletonProvider.getInstance());
    }
}
