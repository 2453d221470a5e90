package com.tt.miniapp.maplocate

import java.io.Serializable

/**
 * A place of the location picker, handed back to the caller under the "poi" extra. An empty title
 * stands for the current location; distance is in meters, negative when unknown.
 */
class PoiInfo : Serializable {
    @JvmField
    var title: String? = null
    @JvmField
    var name: String = ""
    @JvmField
    var address: String = ""
    @JvmField
    var distance: Int = -1
    @JvmField
    var location: Location = Location()

    class Location : Serializable {
        @JvmField
        var latitude: Double = 0.0
        @JvmField
        var longitude: Double = 0.0
    }
}
