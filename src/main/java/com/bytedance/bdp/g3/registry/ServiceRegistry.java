package com.bytedance.bdp.g3.registry;

import com.bytedance.bdp.BaseServiceMarker;
import com.bytedance.bdp.BdpApp;
import com.bytedance.bdp.BdpServiceInfo;

import java.util.List;
import java.util.Map;

/**
 * 服务注册表
 */
public interface ServiceRegistry {

    /**
     * 获取app列表
     * @return app列表
     */
    List<BdpApp> getBdpApps();

    /**
     * 获取服务对应的class映射表
     * @return 服务class
     */
    Map<String, Class<? extends BaseServiceMarker>> getServiceClassMap();

    /**
     * 获取服务注册信息列表
     * @return 服务注册信息
     */
    List<BdpServiceInfo> getServiceList();

}
