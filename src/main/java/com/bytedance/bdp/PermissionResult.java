/*
 * Enumerates three permission outcomes: granted, denied and not found.
 */
package com.bytedance.bdp;

enum PermissionResult {
    GRANTED,

    DENIED,

    NOT_FOUND

}
