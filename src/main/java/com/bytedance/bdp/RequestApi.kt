/*
 * Declares the abstract contract a host implements for request and socket-style tasks, bound to a
 * BaseContext through AppBaseContextHandler. createRequest takes task parameters and an optional
 * event callback and returns a SocketTaskResult. The other per-request calls address a task by its
 * Int requestId. Listeners and callbacks are nullable, so implementations must accept calls that
 * have no one to notify.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.DownloadParams
import com.bytedance.bdp.appbase.service.protocol.request.entity.CloseSocketParams
import com.bytedance.bdp.appbase.service.protocol.request.entity.OperateCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketEventCallback
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskParams
import com.bytedance.bdp.appbase.service.protocol.request.entity.SocketTaskResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.QueryParams
import com.bytedance.bdp.appbase.service.protocol.request.entity.SendMessageParams

abstract class RequestApi(context: BaseContext) : AppBaseContextHandler<BaseContext>(context) {

    abstract fun createRequest(request: SocketTaskParams, settings: SocketEventCallback?): SocketTaskResult
    abstract fun sendRequest(requestId: Int, data: CloseSocketParams, listener: OperateCallback?)
    abstract fun sendUpdate(requestId: Int, update: SendMessageParams, listener: OperateCallback?)
    /**
     * cancelRequest and notifyError take a message but no listener, so their outcome is not
     * reported through any callback.
     */
    abstract fun cancelRequest(requestId: Int, message: String)
    abstract fun invokeAction(action: DownloadParams, listener: DownloadCallback?)
    abstract fun invokeQuery(query: QueryParams, listener: QueryCallback?)
    abstract fun notifyError(requestId: Int, message: String)


}
