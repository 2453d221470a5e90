package com.bytedance.bdp;

/**
 * A service the process-wide registry (g3.registry.PluginManager) holds: implementations are
 * registered and looked up by their service interface.
 */
public interface BaseService {
}
