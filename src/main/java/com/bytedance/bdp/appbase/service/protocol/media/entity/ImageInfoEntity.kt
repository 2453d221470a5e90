/*
 * Holds an image's fixed size and path; only the type can be changed after construction.
 */
package com.bytedance.bdp.appbase.service.protocol.media.entity

/**
 * Size, path and type (the file extension) of an image.
 */
class ImageInfoEntity(val width: Int, val height: Int, val path: String, private var type: String) {
    fun getType(): String = type

    fun setType(type: String) {
        this.type = type
    }
}
