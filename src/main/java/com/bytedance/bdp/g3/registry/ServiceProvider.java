package com.bytedance.bdp.g3.registry;

import com.bytedance.bdp.BaseService;

/**
 * G3 服务提供
 */
public interface ServiceProvider {

    /**
     * 获取服务
     * @param clazz 服务的class类对象
     * @param <T> 服务类型
     * @return 服务实例
     */
    <T extends BaseService> T getService(Class<T> clazz);

}
