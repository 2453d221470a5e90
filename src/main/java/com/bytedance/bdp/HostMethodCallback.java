/*
 * A single callback that receives a host method result, which may be null.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult;

import org.jetbrains.annotations.Nullable;

public interface HostMethodCallback {
    void onResult(@Nullable BdpHostMethodResult bdpHostMethodResult);
}
