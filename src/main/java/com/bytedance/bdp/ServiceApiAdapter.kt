/*
 * Makes BaseServiceProtocolApi instantiable as is, forwarding both constructor arguments and
 * adding no behavior of its own.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

class ServiceApiAdapter(
        sandboxAppApiRuntime: ApiRuntime, apiInfoEntity: ApiInfoEntity
) : BaseServiceProtocolApi(sandboxAppApiRuntime, apiInfoEntity)
