/*
 * An empty interface that only extends BaseServiceMarker, tagging the types that implement it.
 */
package com.bytedance.bdp;

public interface TypedBridgeApi extends BaseServiceMarker {

}
