package com.bytedance.bdp;

import com.tt.miniapphost.recent.IRecentAppsManager;

/**
 * Joins the recent-apps manager to the service marker type.
 */
public interface RecentAppsBridge extends IRecentAppsManager, BaseServiceMarker {
}
