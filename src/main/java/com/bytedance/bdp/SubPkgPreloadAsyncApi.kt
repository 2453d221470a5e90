/*
 * Declares an API that only passes its constructor arguments to AbstractOperationTypeApi.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

internal class SubPkgPreloadAsyncApi(sandboxAppApiRuntime : SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : AbstractOperationTypeApi(sandboxAppApiRuntime, apiInfoEntity)
