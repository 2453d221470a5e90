package com.bytedance.bdp

class ChooseImageCallback(val parent: ChooseImageApi) : MediaFileApi.ResultCallback<Any> {
    override fun onSuccess(result: Any) {
        // This cast is unchecked, so the list elements are not verified until they are used.
        val fileInfoAfterResize =
            result as List<MediaFileApi.FileInfoAfterResize>
        ThreadUtils.removeCallbacks(ChooseImageResultRunnable(this, fileInfoAfterResize))
    }

    override fun onFailed(code: Int, extraMsg: String) {
        // Code 3 shows extraMsg and code 7 reports no permission. Any other code reports
        // chooseImage as unsupported.
        when (code) {
            3 -> {
                parent.outer.showErrorMessage(extraMsg)
            }

            7 -> {
                parent.outer.showNoPermission()
            }

            else -> {
                parent.outer.showUnsupported("chooseImage")
            }
        }
    }
}
