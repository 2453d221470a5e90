package com.bytedance.bdp

class ChooseImageCallback(val parent: ChooseImageApi) : MediaFileApi.ResultCallback<Any> {
    override fun onSuccess(result: Any) {
        // This cast is unchecked, so the list elements are not verified until they are used.
        val fileInfoAfterResize =
            result as List<String>
        ThreadUtils.runOnUiThread(ChooseImageResultRunnable(this, fileInfoAfterResize))
    }

    override fun onFailed(code: Int, extraMsg: String) {
        // Code 3 fails with extraMsg and code 7 reports no permission. Any other code reports
        // chooseImage as unsupported.
        when (code) {
            3 -> {
                parent.callbackFail(extraMsg)
            }

            7 -> {
                parent.callbackResult(parent.buildSystemAuthDenyResult())
            }

            else -> {
                parent.callbackUnknownError("chooseImage")
            }
        }
    }
}
