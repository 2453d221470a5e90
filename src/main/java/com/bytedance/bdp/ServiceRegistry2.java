/*
 * Registers default implementations for two service interfaces with the shared PluginManager
 * instance, keyed by each interface's class object.
 */
package com.bytedance.bdp;

import com.bytedance.bdp.g3.registry.PluginManager;

public class ServiceRegistry2 {
    public static void registerServices() {
        PluginManager.getInstance().registerService(HostSceneResolver.class, new DefaultNullHandler());
        PluginManager.getInstance().registerService(ExtraHostService.class, new ExtraHostServiceImpl());
    }
}
