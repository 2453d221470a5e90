/*
 * Declares an internal API handler that adds no members and inherits all behaviour from
 * AbstractSendEventApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

internal class ShowEncourageCardAsyncHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractSendEventApi(sandboxAppApiRuntime, apiInfoEntity)
