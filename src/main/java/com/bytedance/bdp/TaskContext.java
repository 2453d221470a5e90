package com.bytedance.bdp;

/**
 * The recent-apps bridge the platform registers; the recent-apps tasks (flush, remove, clear)
 * run against the app runtime's manager.
 */
public class TaskContext implements RecentAppsBridge {
}
