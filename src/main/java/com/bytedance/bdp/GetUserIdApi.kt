/*
 * Reads the device battery capacity from the system BatteryManager and returns it synchronously as
 * the level field of an OK result.
 */
package com.bytedance.bdp

import android.content.Context
import android.os.BatteryManager
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class GetUserIdApi(sandboxAppApiRuntime: AppContext, apiInfoEntity: ApiInfoEntity) : LevelApiBase(sandboxAppApiRuntime, apiInfoEntity) {
    override fun invoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        // The battery level (a percentage) is turned into a string before it is put in the result.
        val batteryManager = getContext().getApplicationContext().getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole-number percentage, so a
        // battery at 87% yields 87 and the level "87".
        val envPermissionConf = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        return buildOkResult(LevelBuilder.create()
                .setLevel(envPermissionConf.toString())
                .build())
    }
}
