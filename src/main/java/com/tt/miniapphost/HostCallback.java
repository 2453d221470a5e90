package com.tt.miniapphost;

/**
 * What the host hands the runtime when it starts it (AppbrandContext.init); it asks nothing of
 * the host yet.
 */
public interface HostCallback {
}
