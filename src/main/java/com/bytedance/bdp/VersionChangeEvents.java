/*
 * Lists the base version changes that VersionChangeNotifier announces.
 */
package com.bytedance.bdp;

/**
 * The changes of the base (JS SDK) version that are announced.
 */
public enum VersionChangeEvents {
    BASE_VERSION_UPDATED
}
