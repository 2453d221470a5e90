package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity

/** showToast: the toast that ToastApiBase reads from the call, with its title, icon and duration. */
class ShowToastApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : ToastApiBase(runtime, apiInfoEntity)
