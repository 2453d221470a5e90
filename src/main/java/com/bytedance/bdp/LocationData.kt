package com.bytedance.bdp

/**
 * A place: coordinates and, once resolved, its name and address.
 */
class LocationData(
    val latitude: Double?,
    val longitude: Double?,
    val locationName: String?,
    val locationAddress: String?
)
