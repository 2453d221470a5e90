package com.bytedance.bdp;

/**
 * Adds nothing to MiniAppService: the host sends no events, so listeners are not kept.
 */
public class DefaultPlaceholder implements MiniAppService {
    @Override
    public void addHostEventListener(String appId, String eventName, JsonEventListener listener) {
    }

    @Override
    public void removeHostEventListener(String appId, String eventName, JsonEventListener listener) {
    }
}
