package com.bytedance.bdp;

/**
 * The platform's default bridge service: it adds no bridge of its own.
 */
public class EmptyBridgeMarkerProvider implements BridgeMarker {
}
