/*
 * Turns a raw open-api response string into RequestCallback calls. Empty responses and nonzero
 * error codes become typed failures, and JSON problems become errors. A clean response yields the
 * parsed data object or null, depending on needsData.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapphost.AppBrandLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * 访问openApi的callback
 */
internal class OpenDataCallback(
    private val callback: RequestCallback
) : Callback2.NoSuccessCallback<String>() {
    override fun onResult(requestResult: String?) {
        if (TextUtils.isEmpty(requestResult)) {
            AppBrandLogger.d(TAG, "request result is null")
            callback.onFailed(ErrorType.SERVER_RESPONSE_NULL, "requestResult is null")
            return
        }
        try {
            val openData = JSONObject(requestResult)
            // A missing error field counts as -1, so only an explicit 0 passes; for example, error
            // 3 with message bad reports "bad errorCode = 3".
            val errorCode = openData.optInt("error", -1)
            if (errorCode != 0) {
                AppBrandLogger.d(TAG, "errorCode == ", errorCode)
                val message = String.format(
                        "%s errorCode = %s",
                        openData.optString("message"), errorCode
                )
                callback.onFailed(ErrorType.SERVER_ERROR, message)
                return
            }
            if (callback.needsData()) {
                // A missing data field yields an empty string, which JSONObject rejects, so the
                // catch below reports it through onError.
                val data = openData.optString("data")
                callback.onSuccess(JSONObject(data))
            } else {
                callback.onSuccess(null)
            }
        } catch (e: JSONException) {
            AppBrandLogger.d(TAG, "onFail ", e)
            callback.onError(e)
        }
    }

    override fun onError(e: Throwable) {
        AppBrandLogger.d(TAG, "onFail ", e)
        callback.onError(e)
    }

    companion object {
        private const val TAG = "OpenDataUtil"
    }
}
