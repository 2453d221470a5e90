/*
 * FILE is the only kind of path a request can expect.
 */
package com.bytedance.bdp

/** What a file-info request expects at its path. */
enum class PathType {
    FILE
}
