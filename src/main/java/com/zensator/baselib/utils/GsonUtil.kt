/*
 * Holds two shared Gson instances, one built with serializeNulls and one without, behind toJson
 * and fromJson helpers so callers need not configure Gson. Serialization picks an instance by the
 * includeNulls flag. Every fromJson overload decodes with the null-serializing instance; that
 * setting only affects output, so decoding behaves the same either way.
 */
package com.zensator.baselib.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.io.Reader
import java.lang.reflect.Type

/**
 * @describe : gson相关操作工具类
 */

object GsonUtil {
    private val GSON: Gson = createGson(true)
    private val GSON_NO_NULLS: Gson = createGson(false)

    private fun createGson(serializeNulls: Boolean): Gson {
        val builder = GsonBuilder()
        if (serializeNulls) {
            builder.serializeNulls()
        }
        val gson: Gson = builder.create()
        return gson
    }

    fun toJson(`object`: Any): String {
        return toJson(`object`, true)
    }

    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // A null input returns null without calling Gson; an empty or malformed string is left to
        // Gson, which may return null or throw JsonSyntaxException.
        if (json == null) return null
        return GSON.fromJson(json, type)
    }

    fun getGson(): Gson {
        return getGson(true)
    }

    fun <T> fromJson(json: String?, type: Type): T? {
        return GSON.fromJson(json, type)
    }

    fun getGson(serializeNulls: Boolean): Gson {
        return if (serializeNulls) {
            GSON_NO_NULLS
        } else {
            GSON
        }
    }

    /**
     * For an object whose field a is null, true gives {"a":null} and false gives {}.
     */
    fun toJson(`object`: Any, includeNulls: Boolean): String {
        val s: String = if (includeNulls) {
            GSON.toJson(`object`)
        } else {
            GSON_NO_NULLS.toJson(`object`)
        }
        return s
    }

    fun <T> fromJson(reader: Reader, type: Class<T>): T {
        return GSON.fromJson<T>(reader, type)
    }

    fun <T> fromJson(reader: Reader, type: Type): T {
        return GSON.fromJson(reader, type);
    }

    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(json: JsonElement, classOfT: Class<T>): T {
        return GSON.fromJson(json, classOfT)
    }

}
