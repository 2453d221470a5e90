/*
 * Holds the callback a video choice reports to, and its two failure codes.
 */
package com.bytedance.bdp

/** What choosing a video reports. */
object VideoChooser {
    /** Failure codes: 3 nothing usable was chosen (with a message), 7 the user cancelled. */
    interface Callback<T> {
        fun onSuccess(result: T)

        fun onFailed(resultCode: Int, errorMsg: String)
    }

    /**
     * Passed to onFailed as resultCode.
     */
    const val CODE_FAIL = 3
    const val CODE_CANCEL = 7
}
