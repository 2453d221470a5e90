package com.bytedance.bdp;

/**
 * The slot for the host's extra services, registered with the other host services; the runtime
 * asks it for nothing by name.
 */
public interface ExtraHostService extends BaseServiceMarker {
}
