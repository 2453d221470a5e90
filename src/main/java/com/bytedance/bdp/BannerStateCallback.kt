/*
 * Called by BannerResultFactory with a banner's id, a state name and optional data.
 */
package com.bytedance.bdp

import org.json.JSONObject

/**
 * Told of a game banner's state changes ("load", "error", ...), with the state's data.
 */
interface BannerStateCallback {
    fun onStateChanged(bannerId: Int, state: String, data: JSONObject?)
}
