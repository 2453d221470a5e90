/*
 * Final TypedBridgeApi implementation that declares no members of its own.
 */
package com.bytedance.bdp;

public final class NoOpImplementation implements TypedBridgeApi {
}
