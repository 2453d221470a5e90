/*
 * Runnable that, when run, builds the owner's result for one request and passes that result's
 * listener to owner.finish.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiRequestEntity

internal class ApiResultDispatcher(
        private val owner: BaseProtocolApi,
        private val invokeInfo: ApiRequestEntity) : Runnable {

    override fun run() {
        val result = owner.createResult(invokeInfo).listener!!
        owner.finish(result)
    }
}
