package com.bytedance.bdp;

/**
 * Marker interface for service types: they are the services PluginManager holds.
 */
public interface BaseServiceMarker extends BaseService {
}
