/*
 * Implementation of BridgeMarker that declares no members of its own.
 */
package com.bytedance.bdp;

public class EmptyBridgeProvider implements BridgeMarker {
}
