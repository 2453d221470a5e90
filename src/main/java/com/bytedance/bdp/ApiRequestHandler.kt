/*
 * Passes its API context and info straight to AnalyticsReportApiHandler, adding nothing.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.service.protocol.api.entity.ApiInfoEntity

class ApiRequestHandler(apiRuntime: ApiContext, apiInfoEntity: ApiInfoEntity) :
        AnalyticsReportApiHandler(apiRuntime, apiInfoEntity)
