package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/**
 * sendUmengEventV1; everything comes from BaseAdEventApiHandler.
 */
class SendUmengEventV1Api(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    BaseAdEventApiHandler(sandboxAppApiRuntime, apiInfoEntity)
