package com.bytedance.bdp

import com.bytedance.bdp.appbase.base.AppBaseContextHandler
import org.json.JSONArray

/**
 * Text measuring service: the width of a text drawn at a font size in the first available family.
 */
abstract class AbsMeasureTextApi(context: AbstractProvider) : AppBaseContextHandler<AbstractProvider>(context) {
    /** The result JSON, {"data":{"width":w}}. */
    abstract fun measureTextWidth(fontSize: Int, fontFamily: JSONArray?, text: String): String
}
