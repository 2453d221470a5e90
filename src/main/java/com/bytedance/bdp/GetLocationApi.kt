/*
 * Answers the location API by passing the parsed latitude and longitude to the context's
 * LocationService, then replies with the name, address and coordinates of the LocationData it
 * returns. A null name or address becomes "", while both coordinates are asserted non-null.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo

class GetLocationApi(contextService: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : LocationHandlerBase (contextService, apiInfoEntity) {

    override fun handleLocation(paramParser: LocationHandlerBase.LocationParams, apiInvokeInfo: ApiInvokeInfo) {
        val locationService = getApiContext().getService(LocationService::class.java)
        // Name and address go in as null, leaving them to the service.
        locationService.execute(LocationData(paramParser.latitude, paramParser.longitude, null, null), object : OperateResultHandler3<LocationData>(this) {
            override fun onSuccess(data: LocationData) {
                val output = LocationHandlerBase.LocationResultBuilder.create()
                        .setName(data.locationName ?: "")
                        .setAddress(data.locationAddress ?: "")
                        .setLatitude(data.latitude!!)
                        .setLongitude(data.longitude!!)
                        .build()
                callbackOk(output)
            }
        })
    }
}
