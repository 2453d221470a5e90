/*
 * execute moves the work to the I/O pool and hands the result to the callback from there. locate
 * first fills missing coordinates from the newest last-known position, then asks the geocoder for
 * one address. Every failure comes back as an ApiResult2 error, never as an exception.
 */
package com.tt.miniapp.map

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.bytedance.bdp.AbstractProvider
import com.bytedance.bdp.ApiResult2
import com.bytedance.bdp.LocationData
import com.bytedance.bdp.LocationService
import com.bytedance.bdp.OperateResultCallback
import com.bytedance.bdp.ThreadPools
import java.util.Locale

/**
 * LocationService on the device: a place given by coordinates gets its name and address from the
 * geocoder; without coordinates the last known position is used. Runs off the main thread.
 */
class LocationServiceImpl(context: AbstractProvider) : LocationService(context) {
    override fun execute(locationData: LocationData, callback: OperateResultCallback<LocationData>) {
        ThreadPools.io().execute {
            callback.dispatchResult(locate(locationData))
        }
    }

    @SuppressLint("MissingPermission")
    private fun locate(request: LocationData): ApiResult2<LocationData> {
        val context = getContext().getApplicationContext()
        var latitude = request.latitude
        var longitude = request.longitude
        // Both coordinates must be given to skip the device position; a request with only one has
        // both replaced.
        if (latitude == null || longitude == null) {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                    ?: return ApiResult2.internalError("no location service")
            val last = try {
                // Providers with no position are skipped, and the newest by time is taken; a
                // SecurityException from any provider fails the whole request.
                manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) {
                return ApiResult2.nativeError(e)
            } ?: return ApiResult2.internalError("location unknown")
            latitude = last.latitude
            longitude = last.longitude
        }
        // Without a geocoder the coordinates are still returned as a success, with no name or
        // address.
        if (!Geocoder.isPresent()) {
            return ApiResult2.success(LocationData(latitude, longitude, null, null))
        }
        return try {
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            ApiResult2.success(LocationData(latitude, longitude, address?.featureName, address?.getAddressLine(0)))
        } catch (e: Exception) {
            ApiResult2.nativeError(e)
        }
    }
}
