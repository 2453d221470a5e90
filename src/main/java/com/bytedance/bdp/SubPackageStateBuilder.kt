/*
 * Collects fields into a sandbox JSON object through chained setters, each returning the same
 * builder, and wraps them in an event when build is called. Only the fields that were set appear,
 * so callers pick the ones that apply to the state they report.
 */
package com.bytedance.bdp

/**
 * Builds the payload of an onLoadSubPackageTaskStateChange event: the task's state and id, its
 * module, and progress or the error as they apply.
 */
class SubPackageStateBuilder private constructor() {
    private val params = SandboxJsonObject()

    fun setState(state: String): SubPackageStateBuilder = apply { params.put("state", state) }

    fun setModuleName(moduleName: String?): SubPackageStateBuilder = apply { params.put("moduleName", moduleName) }

    fun setLoadTaskId(loadTaskId: Int): SubPackageStateBuilder = apply { params.put("loadTaskId", loadTaskId) }

    fun setErrMsg(errMsg: String): SubPackageStateBuilder = apply { params.put("errMsg", errMsg) }

    fun setProgress(progress: Int): SubPackageStateBuilder = apply { params.put("progress", progress) }

    /**
     * Keys follow the download-progress names: total bytes go under totalBytesExpectedToWrite,
     * loaded bytes under totalBytesWritten.
     */
    fun setTotalBytes(totalBytes: Long): SubPackageStateBuilder = apply { params.put("totalBytesExpectedToWrite", totalBytes) }

    fun setLoadedBytes(loadedBytes: Long): SubPackageStateBuilder = apply { params.put("totalBytesWritten", loadedBytes) }

    fun build(): AccelerometerChangeEvent = AccelerometerChangeEvent(params)

    companion object {
        @JvmStatic
        fun create(): SubPackageStateBuilder = SubPackageStateBuilder()
    }
}
