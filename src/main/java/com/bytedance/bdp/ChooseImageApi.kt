/*
 * handleParams turns the request into a source bitmask and a clamped count, then asks the
 * MediaTypeApi service to pick. The answer comes back through onImagesChosen, which
 * ChooseImageResultRunnable calls.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * chooseImage: "count" (1–9, default 9) images from the album and/or camera ("sourceType"); the
 * answer lists them as tempFilePaths and tempFiles ({path, size}).
 */
class ChooseImageApi(sandboxAppApiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) :
    ChooseMediaApiBase(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleParams(params: ChooseMediaApiBase.ChooseMediaParamParser, invokeInfo: ApiInvokeInfo) {
        var supportType = 0
        val sourceTypes = params.sourceTypes
        if (sourceTypes != null) {
            for (i in 0 until sourceTypes.length()) {
                // album sets bit 2 and camera sets bit 1, and unknown entries are ignored. If no
                // known entry is present the mask is 3, meaning both sources. For example,
                // ["album"] gives 2 and ["video"] gives 3.
                when (sourceTypes.opt(i)) {
                    "album" -> supportType = supportType or 2
                    "camera" -> supportType = supportType or 1
                }
            }
        }
        if (supportType == 0) supportType = 3
        // A missing or non-numeric count becomes 9, and other values are clamped: 0 gives 1 and 12
        // gives 9.
        val count = ((invokeInfo.getParam("count", Integer::class.java) as? Number)?.toInt() ?: 9).coerceIn(1, 9)
        getAppContext().getService(MediaTypeApi::class.java).chooseImage(supportType, count, ChooseImageCallback(this))
    }

    /** Answers with the chosen images, their paths as the app sees them. */
    fun onImagesChosen(paths: List<String>) {
        val fileOperator = getAppContext().getService(FileOperator::class.java)
        val tempFilePaths = JSONArray()
        val tempFiles = JSONArray()
        for (path in paths) {
            val file = File(path)
            val dest = File(fileOperator.getCacheDir(), file.name)
            // Each image is copied into the app's cache dir under its own name, so two images that
            // share a name end up as one file. A file already there is not copied onto itself,
            // since copyTo with overwrite deletes the target first.
            if (file != dest) file.copyTo(dest, overwrite = true)
            // The canonical path is mapped to the app's own path form before it is reported.
            val appPath = fileOperator.getRealPath(dest.canonicalPath)
            tempFilePaths.put(appPath)
            tempFiles.put(JSONObject().put("path", appPath).put("size", dest.length()))
        }
        callbackOk(JSONObject().put("tempFilePaths", tempFilePaths).put("tempFiles", tempFiles))
    }
}

/** Hands the chosen images to their API on the UI thread. */
class ChooseImageResultRunnable(private val callback: ChooseImageCallback, private val paths: List<String>) : Runnable {
    override fun run() {
        callback.parent.onImagesChosen(paths)
    }
}
