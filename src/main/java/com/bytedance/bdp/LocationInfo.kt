/*
 * Plain holder for a place's name, address, coordinates, precision and extra info, exposed as JVM
 * fields.
 */
package com.bytedance.bdp

import kotlin.jvm.JvmField

class LocationInfo(@JvmField val name: String, @JvmField val address: String, @JvmField val latitude: Double, @JvmField val longitude: Double, @JvmField val precision: Int, @JvmField val extraInfo: String)
