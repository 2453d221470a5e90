package com.bytedance.bdp.bdlynxapi;

/**
 * Callback passed to {@link LynxWorkerApi#invokeApi}.
 */
public interface LynxApiCallback {
}
