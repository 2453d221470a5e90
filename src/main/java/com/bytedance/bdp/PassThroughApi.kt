/*
 * API handler whose behavior comes entirely from FilePathApi; it adds no members or overrides.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

class PassThroughApi(sandboxAppApiRuntime: AppContext,
                     apiInfoEntity: ApiInfoEntity) : FilePathApi(sandboxAppApiRuntime, apiInfoEntity) {
}
