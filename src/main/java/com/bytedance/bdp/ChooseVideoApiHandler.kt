/*
 * Runs the choose-video API. handleParams turns the requested source types into a bit mask and
 * requests the matching permissions one at a time. It then clamps the maximum duration and passes
 * the mask to the MediaTypeApi chooser with a ChooseVideoCallback holding this handler. Permission
 * steps chain through continueRequestPermissions, so each request starts only after the previous
 * PermissionResultCallback runs its completion. handleVideoPath takes a handler and a picked path:
 * it copies the file into the cache dir, reads its frame size and duration, and rejects clips
 * longer than the handler's maxDuration.
 */
package com.bytedance.bdp

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.SparseBooleanArray
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import java.io.File

class ChooseVideoApiHandler constructor(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    mApiInfoEntity: ApiInfoEntity
) : ChooseMediaApiBase(sandboxAppApiRuntime, mApiInfoEntity) {

    /**
     * Limit in whole seconds, compared with the truncated duration in handleVideoPath. It is 0
     * until handleParams' permission chain finishes; that code then leaves it in 1..180.
     */
    private var maxDuration = 0

    companion object {
        fun handleVideoPath(apiHandler: ChooseVideoApiHandler, videoPath: String) {
            // An empty path or a missing file sends the invalid-file result, and nothing is
            // copied.
            if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
                apiHandler.callbackInvalidFile()
            } else {
                val fileOperatorService = apiHandler.getAppContext().getService(
                    FileOperator::class.java
                )
                // The name is the current millis plus the source extension; for example,
                // "clip.mp4" becomes "<millis>.mp4" in the cache dir.
                val destFile =
                    File(
                        fileOperatorService.getCacheDir(),
                        System.currentTimeMillis()
                            .toString() + apiHandler.getFileExtension(videoPath)
                    )
                com.bytedance.bdp.bdpbase.util.FileUtil.copyFile(File(videoPath), destFile, false)

                var duration: Int

                val videoWidth: Int
                val videoHeight: Int

                val retriever = MediaMetadataRetriever()
                // Metadata is read from the original path. The copy supplies only the returned
                // path and the size.
                retriever.setDataSource(videoPath)

                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val bitmap = retriever.frameAtTime

                val resultBuilder = ChooseMediaApiBase.CallbackParamBuilder.create()
                    .tempFilePath(
                        fileOperatorService.getRealPath(
                            destFile.canonicalPath
                        )
                    )
                    .size(destFile.length())


                // A null first frame leaves width and height out of the result.
                if (bitmap != null) {
                    videoWidth = bitmap.width
                    videoHeight = bitmap.height
                    resultBuilder.width(videoWidth)
                        .height(videoHeight)
                }

                // The metadata string is in milliseconds and is truncated to seconds. For example,
                // 60999 gives 60, which passes a limit of 60, while 65432 gives 65, which fails it
                // with 21101. An unparsable value is only logged, and the result goes out with no
                // duration and no length check.
                try {
                    duration = Integer.parseInt(time)
                    duration /= 1000
                    if (duration > apiHandler.maxDuration) {
                        apiHandler.callbackResult(
                            ApiResult.ApiResultBuilder.ApiResultFactory.createFail(
                                apiHandler.getApiName(),
                                String.format("over the maxDuration"),
                                21101
                            ).build()
                        )
                        // Returning here makes the failure the only result sent for this pick.
                        return
                    } else {
                        resultBuilder.duration(duration)
                    }

                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                apiHandler.callbackOk(resultBuilder.build())
            }
        }

        /**
         * Forwards to requestPermissionsStep. The per-permission lambda calls back through here
         * with offset + 1.
         */
        fun continueRequestPermissions(
            apiHandler: ChooseVideoApiHandler,
            handler: BaseContextApi3,
            offset: Int,
            permissionIds: IntArray,
            onAllPermissionCompleted: () -> Unit
        ) {
            apiHandler.requestPermissionsStep(
                handler,
                offset,
                permissionIds,
                onAllPermissionCompleted
            )
        }

    }


    /**
     * Walks permissionIds one at a time. For [14, 17], offset 0 requests 14; its completion calls
     * step 1, which requests 17 with the final completion. Any offset outside 0..size-1, including
     * 0 on an empty array, runs the completion at once.
     */
    private fun requestPermissionsStep(
        handler: BaseContextApi3,
        offset: Int, permissionIds: IntArray, onAllPermissionCompleted: () -> Unit
    ) {
        if (offset in 0..(permissionIds.size - 2)) {
            val pid = permissionIds[offset]
            requestPermissions(handler,intArrayOf(pid)) {
                continueRequestPermissions(this,handler,
                    offset + 1,
                    permissionIds,
                    onAllPermissionCompleted
                )
            }
        } else if (offset == permissionIds.size - 1) {
            requestPermissions(handler,intArrayOf(permissionIds.last()),onAllPermissionCompleted)
        } else {
            onAllPermissionCompleted()
        }
    }

    private fun requestPermissions(
        handler: BaseContextApi3,
        permissionIds: IntArray?,
        onAllPermissionCompleted: () -> Unit
    ){
        // A null array counts as nothing to ask, so the chain continues immediately.
        if (permissionIds == null) {
            onAllPermissionCompleted()
            return
        }

        val service = getAppContext().getService(PermissionRequestBase::class.java)

        // 已授权的
        val enabledPermissions = SparseBooleanArray()
        // 本次需要请求权限的
        val scopes: MutableSet<AuthScope> = HashSet()
        // Records which ids were enabled before this request, so the callback does not re-mark
        // them pending, granted or denied.
        for (permissionId in permissionIds) {
            scopes.add(AuthScope.makeFromAppPermissionType(permissionId))
            if (service.isPermissionEnabled(permissionId)) {
                enabledPermissions.put(permissionId, true)
            }
        }

        // The outcome arrives in PermissionResultCallback. That callback either runs
        // onAllPermissionCompleted or ends the API with a deny result.
        service.requestAuthorization(
            handler.getApiName(),
            scopes,
            LinkedHashMap(),
            PermissionResultCallback(onAllPermissionCompleted, enabledPermissions, service, handler),
            null
        );

    }

    override fun handleParams(paramParser: ChooseMediaApiBase.ChooseMediaParamParser, apiInvokeInfo: ApiInvokeInfo) {
        var supportType = 0
        val permissionIds = ArrayList<Int>(2)
        val sourceTypes = paramParser.sourceTypes
        if (sourceTypes != null && sourceTypes.length() > 0) {
            for (index in 0 until sourceTypes.length()) {
                // "album" sets bit 2 and "camera" sets bit 1; other strings are ignored. For
                // example, ["camera", "album"] gives 3.
                when (sourceTypes.get(index)) {
                    "album" -> supportType =
                        supportType or 2
                    "camera" -> supportType =
                        supportType or 1
                }
            }
        }
        // An absent or empty sourceTypes, or one with no recognized entries, means both sources.
        if (0 == supportType) {
            supportType =
                3
        }

        // Bit 1 adds id 14 before bit 2 adds 17, which fixes the order in which they are
        // requested.
        if (supportType and 1 > 0) {//请求相机权限
            permissionIds.add(14)
        }
        if (supportType
            and 2 > 0
        ) {//请求读写权限
            permissionIds.add(17)
        }


        requestPermissionsStep(this,
            0,
            permissionIds.toIntArray(),
            object : () -> Unit {
                override fun invoke() {
                    // Clamps the limit: a null duration gives 60, 200 gives 180, 0 or a negative
                    // value gives 60, and 30 stays 30.
                    setMaxDuration(paramParser.duration?.toInt() ?: 60)
                    if (getMaxDuration() > 180) {
                        setMaxDuration(180)
                    }
                    if (getMaxDuration() <= 0) {
                        setMaxDuration(60)
                    }

                    getAppContext().getService(MediaTypeApi::class.java)
                        .chooseVideo(
                            supportType, getMaxDuration(),
                            ChooseVideoCallback(this@ChooseVideoApiHandler)
                        )
                }
            })


    }


    fun setMaxDuration(maxDuration: Int) {
        this.maxDuration = maxDuration
    }

    fun getMaxDuration(): Int {
        return maxDuration
    }

    /**
     * Returns the text from the last dot, dot included; for example, "a/clip.mp4" gives ".mp4". A
     * path with no dot, or one whose only dot is at index 0, gives "".
     */
    private fun getFileExtension(path: String): String {
        var extension = ""

        if (!TextUtils.isEmpty(path)) {
            val index = path.lastIndexOf(".")
            if (index > 0 && index < path.length) {
                extension = path.substring(index)
            }
        }

        return extension


    }

    /**
     * Handles the outcome of one requestAuthorization call. onMapAdded always ends the API with an
     * auth-deny result. onMapRemoved continues the chain, either directly or after a system
     * permission prompt.
     */
    class PermissionResultCallback(
        private val onAllPermissionCompleted: () -> Unit,
        private val enabledPermissions: SparseBooleanArray,
        private val service: PermissionRequestBase,
        private val handler: BaseContextApi3
    ) : MapResultCallback {

        override fun onMapAdded(map: LinkedHashMap<Int, String>?) {
            map?.let {
                for (permission in map.keys) {
                    permission?.let {
                        // Only ids whose value is not "ok" and that were not already enabled are
                        // marked pending.
                        if (!TextUtils.equals("ok", map.get(it)) && !enabledPermissions.get(
                                it
                            )
                        ) {
                            service.markPending(it)
                        }
                    }
                }
            }
            handler.callbackResult(handler.buildAuthDenyResult())
        }

        override fun onMapRemoved(map: LinkedHashMap<Int, String>?) {
            // Gathers the system permission strings behind every returned id's scope, and the ids
            // themselves.
            val enabledPermissionStrs = mutableListOf<String>()
            val requestPermissions = mutableListOf<Int>()
            map?.let {
                for (permission in it.keys) {
                    permission?.let {
                        val scope = AuthScope.makeFromAppPermissionType(it)
                        scope.sysPermissions?.let { perms ->
                            enabledPermissionStrs.addAll(perms.toList())
                        }
                        requestPermissions.add(it)
                    }

                }
            }


            // When no scope maps to a system permission, there is no prompt: the chain continues
            // and the ids not enabled before are marked granted. The completion runs before that
            // marking, so the next step starts first.
            if (enabledPermissionStrs.size == 0) {
                onAllPermissionCompleted()
                for (permission in requestPermissions) {
                    if (!enabledPermissions.get(permission)) {
                        service.markGranted(permission)
                    }
                }
                return
            }

            val callback: PermissionsResultAction = object : PermissionsResultAction() {
                // Any system denial marks every newly requested id denied and ends the API with
                // the system-deny result.
                override fun onDenied(permission: String?) {
                    for (permissionId in requestPermissions) {
                        if (!enabledPermissions.get(permissionId)) {
                            service.markDenied(permissionId)
                        }
                    }
                    handler.callbackResult(handler.buildSystemAuthDenyResult())
                }

                override fun onGranted() {
                    onAllPermissionCompleted()
                    for (permissionId in requestPermissions) {
                        if (!enabledPermissions.get(permissionId)) {
                            service.markGranted(permissionId)
                        }
                    }
                }
            }
            service.updatePermissions(HashSet(enabledPermissionStrs), callback)
        }
    }
}
