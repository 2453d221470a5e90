/*
 * Declaration order is the ordinal, so inserting or moving a constant shifts the number of every
 * constant after it; FAIL, for instance, is 11.
 */
package com.bytedance.bdp

/**
 * Outcome of a file task. FilePathApi branches on the ordinal: SUCCESS 0, ILLEGAL_FILE_PATH 1,
 * NO_SUCH_FILE 4, the permission failures in between.
 */
enum class FileTaskType {
    SUCCESS,
    ILLEGAL_FILE_PATH,
    READ_PERMISSION_DENIED,
    WRITE_PERMISSION_DENIED,
    NO_SUCH_FILE,
    PARAM_ERROR,
    NOT_DIRECTORY,
    NOT_FILE,
    ALREADY_EXIST,
    PARENT_FILE_NOT_EXIST,
    OVER_SIZE,
    FAIL,
    DIR_NOT_EMPTY
}
