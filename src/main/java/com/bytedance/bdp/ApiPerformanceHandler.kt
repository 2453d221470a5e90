/*
 * Returns the app-wide performance timings synchronously. doInvoke fetches PerformanceService from
 * the AppbrandApplicationImpl singleton, reads its timing array and wraps it in an ok result
 * through TimingsBuilder.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.ServiceBase
import com.tt.miniapp.debug.PerformanceService

class ApiPerformanceHandler(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : TimingsBaseApi(sandboxAppApiRuntime, apiInfoEntity) {
    override fun doInvoke(apiInvokeInfo: ApiInvokeInfo): ApiResult {
        val builder = TimingsBaseApi.TimingsBuilder.create()
        // The timings come from the app-wide PerformanceService.
        val base: ServiceBase = AppbrandApplicationImpl.getInst().getService(PerformanceService::class.java)
        // The `as` cast throws if the returned service is not a PerformanceService, so the handler
        // never builds a result from another service type.
        val performanceTimingArray = (base as PerformanceService).performanceTimingArray
        return buildOkResult(builder.setTimings(performanceTimingArray).build())
    }
}
