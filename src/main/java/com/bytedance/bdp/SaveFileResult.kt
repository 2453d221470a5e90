/*
 * Holds the result of a save-file task: the task type, the saved path and an optional temporary
 * path.
 */
package com.bytedance.bdp

/**
 * 保存文件到文件系统
 */
class SaveFileResult : BaseResult {
    private var tempFilePath: String? = null
    private var savedFilePath: String? = null

    constructor(type: FileTaskType) : super(type)

    constructor(type: FileTaskType, savedFilePath: String) : this(type = type) {
        this.savedFilePath = savedFilePath
    }

    fun setTempFilePath(filePath: String?) {
        tempFilePath = filePath
    }

    fun getTempFilePath() = tempFilePath

    fun getSavedFilePath() = savedFilePath

    /**
     * The text leaves out tempFilePath, and savedFilePath prints as 'null' when the first
     * constructor was used.
     */
    override fun toString(): String {
        return "SaveFileEntity.Result(type=$type, savedFilePath='$savedFilePath')"
    }
}
