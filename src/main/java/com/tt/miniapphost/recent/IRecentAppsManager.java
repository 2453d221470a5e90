package com.tt.miniapphost.recent;

/**
 * The host's list of recently used apps, as the runtime's bridge to it.
 */
public interface IRecentAppsManager {
}
