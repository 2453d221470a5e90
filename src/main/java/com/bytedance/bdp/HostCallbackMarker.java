/*
 * Marker interface that extends BaseService and declares no methods of its own.
 */
package com.bytedance.bdp;

public interface HostCallbackMarker extends BaseService {
}
