/*
 * Starts decoding a sub-package request and, once decoding finishes, stores the response as the
 * package file. run hands the request to the loader's decoder with a DecodeFinishCallback. That
 * callback writes the buffered response to a temp file and takes the launch-cache file lock. It
 * then renames the temp file onto pkgFile and records the request's source type in the app's
 * launch cache. Only after that does it pass control to the default decode callback.
 */
package com.bytedance.bdp

internal class DecodeStarter(private val loader: com.bytedance.bdp.SubPkgLoader, private val request: com.bytedance.bdp.LoadRequest) : java.lang.Runnable {
    override fun run() {
        val decoder = loader.decoder
        if (decoder != null) {
            decoder.startDecode(request, DecodeFinishCallback(this))
        }
    }

    private class DecodeFinishCallback(private val starter: com.bytedance.bdp.DecodeStarter) : com.bytedance.bdp.SubPkgLoader.DefaultDecodeCallback(starter.loader) {
        override fun onRequest(decoder: com.bytedance.bdp.PkgDecoder, info: com.bytedance.bdp.Header) {
            com.bytedance.bdp.appbase.base.log.BdpLog.info("SubPkgLoader", "loadWithUrl, onDecodeFinished")
            val buffer = starter.request.responseBuffer()
            try {
                val tmpFile = starter.loader.subPkgInfo.tempFile(starter.loader.packageConfig.md5)
                val outputStream = java.io.FileOutputStream(tmpFile)
                buffer.writeTo(outputStream)
                outputStream.close()
                // The rename and the cache update happen only while this lock is held. If the lock
                // cannot be taken, a ProtocolException is thrown and the temp file stays as
                // written.
                val fd = starter.loader.packageManager.lockLaunchCache()
                        ?: throw com.bytedance.bdp.ProtocolException(com.bytedance.bdp.Message2.LockErrorCode.GET_LAUNCHCACHE_FILE_LOCK_FAIL, "onDecodeFinished get lock failed")
                try {
                    starter.loader.subPkgInfo.prepareForRename()
                    if (tmpFile.renameTo(starter.loader.pkgFile)) {
                        val context = starter.loader.packageManager.getAppContext()
                        val appId = starter.loader.packageManager.getAppId()
                        val targetFile = starter.loader.pkgFile
                        val sourceType = starter.loader.subType.getRequestType()
                        val launchCache = com.bytedance.bdp.LaunchCache.instance.getAppCache(context, appId)
                        val jsonObject = launchCache.readJson()
                        var sourceTypeJson = jsonObject.optJSONObject("source_type")
                        if (sourceTypeJson == null)
                            sourceTypeJson = org.json.JSONObject()
                        // Maps the package file name to the request type name. Writing a name that
                        // is already present replaces its entry, so the count grows only for new
                        // names.
                        sourceTypeJson.put(targetFile.name, sourceType.name)
                        // keep at most 200 entries by dropping the first key
                        if (sourceTypeJson.length() > 200) {
                            // Only one entry is removed per write, so when each write adds at most
                            // one key the map settles at 200 entries.
                            sourceTypeJson.remove(sourceTypeJson.keys().next())
                        }
                        jsonObject.put("source_type", sourceTypeJson)
                        launchCache.writeJson(jsonObject)
                    }
                } finally {
                    // Released in finally, so a failed rename or JSON write never leaves the
                    // launch cache locked.
                    fd.release()
                }
            } catch (e: java.io.IOException) {
                // I/O failures while writing or renaming are printed, and super.onRequest still
                // runs afterwards.
                e.printStackTrace()
            }
            super.onRequest(decoder, info)
        }
    }

}
