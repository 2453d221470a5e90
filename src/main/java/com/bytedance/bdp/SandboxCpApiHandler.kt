/*
 * Adds nothing to SetVisibilityApi; it only passes the runtime and API info on to its constructor.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class SandboxCpApiHandler(
  sandboxAppApiRuntime: SandboxAppApiRuntime,
  apiInfoEntity: ApiInfoEntity
) : SetVisibilityApi(sandboxAppApiRuntime, apiInfoEntity) {

}
