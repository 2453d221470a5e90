package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback

/**
 * 请求记录
 */
class RequestRecord(
        /**
         * Http 请求实例
         */
        val task: HttpRequestTask,
        /**
         * 回调对象
         */
        val callback: RequestCallback?)
