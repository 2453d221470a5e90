/*
 * Holds the result of a file-info task: the task type passed to the base class, plus a FileInfo
 * list that stays null when only the type is given.
 */
package com.bytedance.bdp

class GetFileInfoResult : BaseResult {

    var fileInfoList: MutableList<FileInfo>? = null
        private set

    constructor(type: FileTaskType) : super(type) {
    }

    constructor(type: FileTaskType, fileInfoList: MutableList<FileInfo>) : this(type) {
        this.fileInfoList = fileInfoList
    }

    override fun toString(): String {
        return "GetFileInfoEntity.Result(type=$type, fileInfoList=$fileInfoList)"
    }
}
