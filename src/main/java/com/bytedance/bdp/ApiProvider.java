package com.bytedance.bdp;

import com.tt.frontendapiinterface.ApiHandler;

/**
 * Supplies the factory that turns an API name and its data into a task.
 */
public interface ApiProvider {

    /**
     * 获取创建 API 对应 task 的 factory
     *
     * @return 抽象 ApiTask 工厂类
     */
    ApiFactory getFactory();

    /**
     * 抽象 ApiTask 工厂类
     */
    @Deprecated
    interface ApiFactory {
        /**
         * 创建 ApiTask
         *
         * @param apiCall 调用方法名
         * @param data    参数
         * @return 对应的 ApiTask 对象
         */
        ApiTask createTask(String apiCall, String data);

        /**
         * Variant that returns the handler to run, which reports through the given callback id.
         */
        ApiHandler createTaskWithCallback(String apiCall, String params, int callbackId, ApiCallback2 apiCallback);
    }

}
