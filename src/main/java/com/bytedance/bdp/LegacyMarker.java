/*
 * Empty deprecated interface with no methods; implementing it only tags a type.
 */
package com.bytedance.bdp;

@Deprecated
public interface LegacyMarker {
}
