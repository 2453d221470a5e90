/*
 * Declares no members, so it implements ServiceMarker2 with nothing beyond what that type itself
 * provides.
 */
package com.bytedance.bdp;

public class EmptyCallback implements ServiceMarker2 {
}
