/*
 * Runnable that starts a package decode with the loader's decoder.
 */
package com.bytedance.bdp

/**
 * Decodes a package from the given source with the loader's decoder; nothing when the loader has
 * no decoder (released).
 */
internal class DecodeTask(private val loader: SubPkgLoader, private val source: RandomAccessReader) : Runnable {
    override fun run() {
        loader.decoder?.startDecode(source, SubPkgLoader.DefaultDecodeCallback(loader))
    }
}
