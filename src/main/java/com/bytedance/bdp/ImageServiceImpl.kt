/*
 * Implements the media file API on top of local storage. It compresses or copies images into the
 * cache directory, turns base64 image data into PNG files, copies images into the camera folder
 * for the media scanner, filters URLs for preview and reads image dimensions. Each method answers
 * through its callback: onSuccess, or onFailed with a numeric code and a message. The FileOperator
 * service maps caller paths to disk paths, its hasFile check gates access, and paths handed back
 * go through its getRealPath. Picking and previewing are passed on to HostDependManager, which
 * needs the current activity.
 */
package com.bytedance.bdp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfoEntity
import com.bytedance.bdp.bdpbase.util.FileUtil
import com.tt.miniapp.streamloader.StreamLoaderHelper
import com.tt.miniapp.util.BitmapDecoder
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.entity.MediaEntity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageServiceImpl(context: AbstractProvider) : MediaFileApi(context) {

    private val tag = "ImageServiceImpl"
    /**
     * Used by compressImage when the requested quality falls outside 0..100.
     */
    private val defaultQuality = 80

    /**
     * Lowercase dotted suffixes accepted by deleteFile, which lowercases the path's suffix before
     * matching, so ".JPG" also passes.
     */
    private val supportedSuffixes = listOf(".jpg", ".png", ".bmp", ".gif", ".jpeg", ".webp")

    /**
     * Writes a copy of src into the cache dir, named by the current millis plus the suffix. It
     * re-encodes as JPEG only when the suffix is .jpg and quality is below 100, and copies .png
     * and .jpeg byte for byte. Any path that leaves no output file (unknown suffix, empty data,
     * failed write) falls through to code 4 at the end.
     */
    override fun compressImage(
        src: String,
        quality: Int,
        callback: MediaFileApi.ResultCallback<String>
    ) {
        // Example: quality 150 or -1 becomes 80, while 100 stays 100 and so skips re-encoding.
        val compressQuality = if (quality in 0..100) {
            quality
        } else {
            defaultQuality
        }

        val fileOperator = getContext().getService(FileOperator::class.java)
        val inputImagePath = fileOperator.getFilePath(src)
        val inputImgFile = File(inputImagePath)
        // A file present on disk is read directly; otherwise the bytes are fetched through
        // StreamLoaderHelper.readBytes.
        if (inputImgFile.exists()) {
            // Existence is checked before hasFile, so an existing file the operator refuses gives
            // code 2 and nothing is written.
            if (fileOperator.hasFile(src)) {
                val imageSuffix = getImageSuffix(src)
                if (imageSuffix != null) {
                    val newImgFile = File(fileOperator.getCacheDir(), System.currentTimeMillis().toString() + imageSuffix)
                    if (imageSuffix == ".jpg" && compressQuality < 100) {
                        // 只压缩jpg格式图片，否则直接复制

                        var compressSuccess = false
                        // A null bitmap skips the let block and leaves compressSuccess false, so
                        // the original is copied unchanged.
                        val bitmap = BitmapFactory.decodeFile(inputImgFile.absolutePath)
                        bitmap?.let {
                            var fos: FileOutputStream? = null
                            try {
                                fos = FileOutputStream(newImgFile)
                                it.compress(Bitmap.CompressFormat.JPEG, compressQuality, fos)
                                // Reached only when neither opening the stream nor compress threw
                                // an IOException.
                                compressSuccess = true
                            } catch (e: IOException) {
                                AppBrandLogger.d(tag, e)
                            } finally {
                                if (fos != null) {
                                    try {
                                        fos.flush()
                                    } catch (e: IOException) {
                                        AppBrandLogger.d(tag, e)
                                    }
                                    try {
                                        fos.close()
                                    } catch (e: IOException) {
                                        AppBrandLogger.d(tag, e)
                                    }
                                }
                            }
                        }
                        if (!compressSuccess) {
                            FileUtil.copyFile(inputImgFile, newImgFile, false)
                        }
                    } else {
                        FileUtil.copyFile(inputImgFile, newImgFile, false)
                    }

                    // If the output file is missing here, control drops to the code 4 failure at
                    // the end.
                    if (newImgFile.exists()) {
                        val realPath = fileOperator.getRealPath(newImgFile.absolutePath)
                        callback.onSuccess(realPath)
                        return
                    }
                }
            } else {
                callback.onFailed(2, "Can't read target file.")
                return
            }
        } else {
            // Null bytes mean the source was found neither on disk nor through the stream loader,
            // reported as code 1.
            val bytes = StreamLoaderHelper.readBytes(src)
            if (bytes != null) {
                getImageSuffix(src)?.let suffix@ { imageSuffix ->
                    if (imageSuffix.isEmpty()) {
                        return@suffix
                    }

                    val newImgFile = File(fileOperator.getCacheDir(), System.currentTimeMillis().toString() + imageSuffix)
                    if (imageSuffix == ".jpg" && compressQuality < 100) {
                        // Empty bytes write nothing, so newImgFile never exists and the call ends
                        // with code 4.
                        if (bytes.isNotEmpty()) {
                            val bitmap = BitmapDecoder.decode(bytes)
                            bitmap?.let {
                                var fos: FileOutputStream? = null
                                var compressSuccess = false
                                try {
                                    fos = FileOutputStream(newImgFile)
                                    it.compress(Bitmap.CompressFormat.JPEG, compressQuality, fos)
                                    compressSuccess = true
                                } catch (e: IOException) {
                                    AppBrandLogger.d(tag, e)
                                } finally {
                                    if (fos != null) {
                                        try {
                                            fos.flush()
                                        } catch (e: IOException) {
                                            AppBrandLogger.d(tag, e)
                                        }
                                        try {
                                            fos.close()
                                        } catch (e: IOException) {
                                            AppBrandLogger.d(tag, e)
                                        }
                                    }
                                }
                                if (!compressSuccess) {
                                    writeBytesToFile(bytes, newImgFile)
                                }
                            } ?: run {
                                writeBytesToFile(bytes, newImgFile)
                            }
                        }
                    } else {
                        writeBytesToFile(bytes, newImgFile)
                    }

                    if (newImgFile.exists()) {
                        val realPath = fileOperator.getRealPath(newImgFile.absolutePath)
                        callback.onSuccess(realPath)
                        return
                    }
                }
            } else {
                callback.onFailed(1, "No such file.")
                return
            }
        }

        callback.onFailed(4, "decode image fail")
    }

    /**
     * Matches only these three suffixes, case-sensitively; for example "a.JPG" or "a.webp" returns
     * null, and compressImage then fails with code 4.
     */
    private fun getImageSuffix(path: String): String? {
        return when {
            path.endsWith(".jpg") -> ".jpg"
            path.endsWith(".png") -> ".png"
            path.endsWith(".jpeg") -> ".jpeg"
            else -> null
        }
    }

    /**
     * Exceptions are logged, not thrown, so callers learn of a failure only by checking whether
     * the file exists afterwards.
     */
    private fun writeBytesToFile(bytes: ByteArray, newImgFile: File) {
        var fileOutputStream: FileOutputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(newImgFile)
            bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            bufferedOutputStream.write(bytes)
        } catch (e: IOException) {
            AppBrandLogger.d(tag, e)
        } finally {
            // The buffered stream is closed first so its buffer is flushed into the file stream;
            // the later close of fileOutputStream covers the case where the buffered stream was
            // never created.
            bufferedOutputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    AppBrandLogger.d(tag, e)
                }
            }
            fileOutputStream?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    AppBrandLogger.d(tag, e)
                }
            }
        }
    }

    /**
     * The type bitmask is split into two flags for chooseMedia: bit value 2 sets the first and 1
     * the second, so type 3 sets both and type 1 only the second.
     */
    override fun queryMediaList(type: Int, sizeType: Int, count: Int, callback: MediaFileApi.ResultCallback<MutableList<BdpMediaEntity>>) {
        val activity = getContext().currentActivity
        if (activity == null) {
            callback.onFailed(3, "Can't get current activity.")
            return
        }

        HostDependManager.getInst().chooseMedia(
            activity,
            count,
            (type and 2) > 0,
            (type and 1) > 0,
            ChooseMediaCallback(callback)
        )
    }

    /**
     * Turns the picker result into BdpMediaEntity copies; a null or empty pick is reported like a
     * cancel, with code 7.
     */
    private class ChooseMediaCallback(private val callback: MediaFileApi.ResultCallback<MutableList<BdpMediaEntity>>) : MediaChooser.MediaChooseListener {
        override fun onMediaPicked(images: MutableList<MediaEntity>?) {
            if (!images.isNullOrEmpty()) {
                val list = ArrayList<BdpMediaEntity>(images.size)
                images.forEach { image ->
                    list.add(BdpMediaEntity(image.path, image.displayName, image.size, image.mimeType, image.dateAdded, image.duration, image.thumbPath))
                }
                callback.onSuccess(list)
            } else {
                callback.onFailed(7, "Canceled")
            }
        }

        override fun onCancel() {
            callback.onFailed(7, "Canceled")
        }

        /**
         * The picker's message is not passed on; every failure gives code 3.
         */
        override fun onFail(msg: String?) {
            callback.onFailed(3, "Choose failed")
        }
    }

    /**
     * Decodes base64 image data and re-encodes it as PNG in the cache dir, named by the current
     * millis. Codes: 5 for bad base64, 4 for bytes that are not an image, 8 when no file was
     * written.
     */
    override fun readFile(
        base64Data: String,
        callback: MediaFileApi.ResultCallback<String>
    ) {
        val data = try {
            Base64.decode(base64Data, Base64.DEFAULT)
        } catch (e: Exception) {
            callback.onFailed(5, "")
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        if (bitmap == null) {
            callback.onFailed(4, "")
            return
        }
        val fileOperator = getContext().getService(FileOperator::class.java)
        val cacheDir = fileOperator.getCacheDir()
        val file = File(cacheDir, System.currentTimeMillis().toString() + ".png")
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
        } catch (e: IOException) {
            AppBrandLogger.d(tag, e)
        } finally {
            try {
                os?.close()
            } catch (e: IOException) {
                AppBrandLogger.d(tag, e)
            }
        }
        // The result path is built from the canonical path, whereas compressImage uses the
        // absolute path.
        if (file.exists()) {
            val realPath = fileOperator.getRealPath(file.canonicalPath)
            callback.onSuccess(realPath)
        } else {
            callback.onFailed(8, "")
        }
    }

    /**
     * Removes nothing: it copies the file into the camera directory and asks the media scanner to
     * index the copy, leaving the source in place.
     */
    override fun deleteFile(
        filePath: String,
        callback: MediaFileApi.CompletionCallback
    ) {
        // The order of checks sets the codes: empty path 1, refused by hasFile 2, missing on disk
        // 1, unsupported suffix 6.
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailed(1, "File not exists")
            return
        }
        val fileOperator = getContext().getService(FileOperator::class.java)
        if (!fileOperator.hasFile(filePath)) {
            callback.onFailed(2, "Can't read file.")
            return
        }

        val pickedFile = File(fileOperator.getFilePath(filePath))
        if (!pickedFile.exists()) {
            callback.onFailed(1, "File not exists")
            return
        }
        // The suffix comes from the last dot of filePath, so "x.PNG" gives ".png" and passes,
        // while a name without a dot gives code 6.
        val index = filePath.lastIndexOf(".")
        if (index >= 0) {
            val suffix = filePath.substring(index).lowercase()
            if (supportedSuffixes.contains(suffix)) {
                val context = getContext().getApplicationContext()
                val camera = File(MediaPathUtil.getCameraDirPath(), pickedFile.name)

                FileUtil.copyFile(pickedFile, camera, false)

                // The broadcast carries the copy's file URI, so the scanner indexes the file in
                // the camera directory, not the source.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(camera))
                context.sendBroadcast(intent)
                callback.onSuccess()
                return
            }
        }
        callback.onFailed(6, "Format not support")
    }

    /**
     * Filters images into URLs for the host previewer, picks the start index and hands both to
     * previewImage. Only an empty input list, a missing activity or a false previewImage result
     * fails.
     */
    override fun exportMedia(
        paramsJson: String,
        images: MutableList<String>,
        startIndex: Int?,
        curUrl: String?,
        callback: MediaFileApi.CompletionCallback
    ) {
        if (images.isEmpty()) {
            callback.onFailed(5, "no valid images")
            return
        }
        val validList = ArrayList<String>(images.size)
        for (url in images) {
            when {
                url.startsWith("file://") -> {
                    val path = url.substring(7) // 7 is the length of "file://"
                    if (File(path).exists()) {
                        validList.add(url)
                    }
                }
                url.startsWith("http://") || url.startsWith("https://") -> {
                    // remote file, just add it
                    validList.add(url)
                }
                url.startsWith("ttfile://") -> {
                    val path = getContext().getService(FileOperator::class.java).getFilePath(url)
                    if (File(path).exists()) {
                        validList.add("file://" + path)
                    }
                }
                TextUtils.isEmpty(url) -> {
                    // ignore empty url;
                }
                else -> {
                    validList.add(url)
                }
            }
        }
        // An explicit startIndex wins and is passed on unchecked; otherwise curUrl is resolved
        // like the list entries and looked up. Example: with validList [a, b], curUrl b gives 1,
        // and an unknown curUrl makes indexOf return -1, which max turns into 0.
        val targetIndex = if (null != startIndex) {
            startIndex
        } else if (!TextUtils.isEmpty(curUrl)) {
            val targetUrl = if (curUrl!!.startsWith("ttfile://")) {
                val path = getContext().getService(FileOperator::class.java).getFilePath(curUrl)
                if (File(path).exists()) "file://" + path else path
            } else {
                curUrl
            }
            Math.max(0, validList.indexOf(targetUrl))
        } else {
            0
        }
        val curActivity = getContext().currentActivity
        // previewImage is called only with a non-null activity, and its false result is reported
        // with the same code 3 as a missing activity.
        if (curActivity != null && HostDependManager.getInst().previewImage(curActivity, paramsJson, validList, targetIndex)) {
            callback.onSuccess()
        } else {
            callback.onFailed(3, "Failed to preview image.")
        }
    }

    /**
     * Reads width and height without loading pixels and takes the type from the suffix of src.
     */
    override fun getMediaInfo(
        src: String,
        callback: MediaFileApi.ResultCallback<ImageInfoEntity>
    ) {
        try {
            // Stream loader bytes come first; only when readBytes returns null is src resolved as
            // a file, checking existence (code 1) before permission (code 2).
            val data = StreamLoaderHelper.readBytes(src)
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds, BitmapFactory fills only outWidth and outHeight and returns
            // no bitmap.
            options.inJustDecodeBounds = true
            when{
                data == null -> {
                    val fileOperator = getContext().getService(FileOperator::class.java)
                    val path = fileOperator.getFilePath(src)
                    val file = File(path)
                    if (!file.exists()) {
                        callback.onFailed(1, "No such file.")
                        return
                    }
                    if (!fileOperator.hasFile(src)) {
                        callback.onFailed(2, "Permission denied.")
                        return
                    }
                    BitmapFactory.decodeFile(path, options)
                }
                // Empty bytes are treated as a missing file rather than decoded.
                data.isEmpty() -> {
                    callback.onFailed(1, "No such file.")
                    return
                }
                else -> {
                    BitmapFactory.decodeByteArray(data, 0, data.size, options)
                }
            }
            // The type starts empty and is set only when a suffix is found below.
            val imageInfo = ImageInfoEntity(options.outWidth, options.outHeight, src, "")
            // guess type by file name extension.
            val pos = src.lastIndexOf(46.toChar())
            // Requires the separator to be present and not the final character, so a trailing
            // separator leaves the type empty.
            if (pos > -1 && pos < src.length - 1) {
                val ext = src.substring(pos + 1)
                imageInfo.setType(ext)
            }
            callback.onSuccess(imageInfo)
        } catch (e: Exception) {
            AppBrandLogger.d(tag, e)
            callback.onFailed(3, "Failed to get image info.")
        }
    }

}
