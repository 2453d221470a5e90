/*
 * A no-op ServiceRegistry whose three lookups each return null rather than an empty list or map,
 * so every caller must null-check the apps, the class map and the service list.
 */
package com.bytedance.bdp.g3.registry;

import com.bytedance.bdp.BaseServiceMarker;
import com.bytedance.bdp.BdpApp;
import com.bytedance.bdp.BdpServiceInfo;

import java.util.List;
import java.util.Map;

public class EmptyServiceRegistry implements ServiceRegistry{
    @Override
    public List<BdpApp> getBdpApps() {
        return null;
    }

    @Override
    public Map<String, Class<? extends BaseServiceMarker>> getServiceClassMap() {
        return null;
    }

    @Override
    public List<BdpServiceInfo> getServiceList() {
        return null;
    }
}
