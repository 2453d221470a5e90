package com.bytedance.bdp;

/**
 * The host's mini app service: host events a running app listens to, by app id and event name.
 */
public interface MiniAppService extends BaseProvider {
    void addHostEventListener(String appId, String eventName, JsonEventListener listener);

    void removeHostEventListener(String appId, String eventName, JsonEventListener listener);
}
