/*
 * Interface adding no members of its own to BaseProvider.
 */
package com.bytedance.bdp;

public interface ApiMarker2 extends BaseProvider {
}
