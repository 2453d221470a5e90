/*
 * Holds a FileTaskType plus a file list, which stays null when built with the type-only
 * constructor; toString prints both.
 */
package com.bytedance.bdp

class ReadDirResult : BaseResult {
    private var fileList: List<String>? = null

    constructor(type: FileTaskType, fileList: List<String>) : super(type) {
        this.fileList = fileList;
    }

    constructor(type: FileTaskType) : super(type)

    fun getFileList(): List<String>? {
        return fileList;
    }

    override fun toString() = "Result(type=$type, fileList=$fileList)"
}
