package com.bytedance.bdp.bdlynxapi;

/**
 * Callback passed to {@link LynxWorkerApi#openUri}.
 */
public interface LynxRouteCallback {
}
