package com.tt.miniapp.audio.background

import org.json.JSONObject

/**
 * What the mini app set as its background audio (setBgAudioState): the source and the
 * metadata shown in the system's media notification. Times are in seconds.
 */
class BgAudioModel(
    @JvmField val src: String,
    @JvmField val startTime: Int,
    @JvmField val title: String?,
    @JvmField val epname: String?,
    @JvmField val singer: String?,
    @JvmField val coverImgUrl: String?,
    @JvmField val loop: Boolean,
    @JvmField val volume: Int
) {
    companion object {
        /** Reads the params of setBgAudioState; null without a "src". */
        @JvmStatic
        fun parse(json: String?): BgAudioModel? {
            val obj = try {
                JSONObject(json ?: return null)
            } catch (e: Exception) {
                return null
            }
            val src = obj.optString("src")
            if (src.isEmpty()) return null
            return BgAudioModel(
                src,
                obj.optInt("startTime", 0),
                obj.optString("title", null),
                obj.optString("epname", null),
                obj.optString("singer", null),
                obj.optString("coverImgUrl", null),
                obj.optBoolean("loop", false),
                obj.optInt("volume", 100)
            )
        }
    }
}
