package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetUserIdApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : LevelApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        // The level value is turned into a string before it is put in the result.
        val envPermissionConf = getContext().getService(DeviceInfoProvider::class.java).getProvider().getLevel()
        return buildOkResult(LevelBuilder.create()
                .setLevel(envPermissionConf.toString())
                .build().params)
    }
}
