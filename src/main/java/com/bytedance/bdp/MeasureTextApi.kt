/*
 * Measures text width for a measureText call. The text is split on newlines, and each non-empty
 * line is measured with a shared Paint at the given size and font family. The widest line's width
 * is returned as JSON under data.width.
 */
package com.bytedance.bdp

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal class MeasureTextApi(context:AbstractProvider) : AbsMeasureTextApi(context) {
    /**
     * Created on the first non-empty line and reused by later calls; its size, typeface and
     * linear-text flag are reset before every line.
     */
    private var paint:Paint? = null
    override fun measureTextWidth(fontSize:Int, fontFamily:JSONArray?, text:String):String {
        // Copies the JSON font list into an array; a missing or empty list leaves the default
        // typeface in place.
        val family: Array<String?> = if (fontFamily != null && fontFamily.length() > 0) {
            val arr = arrayOfNulls<String>(fontFamily.length())
            for (i in 0 until fontFamily.length()) {
                arr[i] = fontFamily.optString(i)
            }
            arr
        } else
            arrayOf<String?>()

        var w = 0f
        val fSize = fontSize.toFloat()
        if (!text.isNullOrEmpty()) {
            // Example: the text ab, newline, newline, abcd gives three lines, the middle one
            // measured as 0, so w ends as the width of abcd.
            for (line in text.split("\n")) {
                //空行测量为0
                val lineW = if (TextUtils.isEmpty(line)) 0f else {
                    val p = paint ?: Paint().also { paint = it }
                    p.let {
                        it.textSize = fSize
                        it.isLinearText = true
                        it.typeface = Typeface.DEFAULT
                        // Families are tried in order, and the last one naming sans-serif, serif
                        // or monospace, in any case, wins; unknown names leave the typeface
                        // unchanged.
                        for (item in family) {
                            when (item?.lowercase(Locale.getDefault())) {
                                "sans-serif" -> Typeface.SANS_SERIF
                                "serif" -> Typeface.SERIF
                                "monospace" -> Typeface.MONOSPACE
                                else -> null
                            }?.let { typeface ->
                                it.typeface = typeface
                            }
                        }
                        val boundF = Rect().also{ bound -> it.getTextBounds(line, 0, line.length, bound)}
                        val widthArr = FloatArray(line.length)
                        it.getTextWidths(line, widthArr)
                        var textWidth = 0f
                        // Line width is the sum of the per-character advance widths, not the width
                        // of the bounding rectangle.
                        for (c in widthArr) {
                            textWidth += c
                        }
                        // 缩放比例，不大于0时不缩放
                        val scale = 0f
                        if (scale <= 0) {
                            textWidth
                        } else {
                            textWidth * scale
                        }
                    }
                }
                if (lineW  > w)
                    w = lineW
            }
        }
        return JSONObject().also {
            it.put("data", JSONObject().also { data -> data.put("width", w) })
        }.toString()
    }

}
