/*
 * Receives the verify url's response and rebuilds from it the result of the original task. It
 * reports success with the elapsed time, or failure with a reason, to OnecardEventReporter, then
 * calls the caller's callback.
 */
package com.bytedance.bdp

import android.util.Base64
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback
import org.json.JSONObject

/**
 * Turns the verify url's answer back into the answer of the original request. The verify url
 * answers {"err_no": 0, "data": {"status_code", "headers", "body"}} with the body in Base64;
 * any other answer fails the original request.
 */
class VerifyResultCallback(
    private val callback: RequestCallback?,
    private val verify: VerifyEntity,
    private val originTask: HttpRequestTask,
    private val startMillis: Long
) : RequestCallback {

    override fun onResult(requestResult: HttpRequestResult) {
        val verifyUrl = verify.verifyUrl ?: ""
        val result = HttpRequestResult(originTask.taskId)
        result.responseType = originTask.responseType
        // Parsed only when the verify request succeeded, preferring text data over bytes. Text
        // that will not parse leaves answer null, which counts as err_no -1.
        val answer = try {
            if (requestResult.success) JSONObject(requestResult.data?.stringData ?: String(requestResult.data?.byteData ?: ByteArray(0))) else null
        } catch (e: Exception) {
            null
        }
        val errNo = answer?.optInt("err_no", -1) ?: -1
        val data = answer?.optJSONObject("data")
        if (errNo != 0 || data == null) {
            // The request's own message comes first, then err_msg; the fixed text is used only
            // when there is neither a message nor a parsed answer.
            val reason = requestResult.message ?: answer?.optString("err_msg") ?: "verify request failed"
            OnecardEventReporter.reportVerifyReqFail(verify.groupId, verify.cardId, verifyUrl, originTask.url, reason, errNo)
            result.success = false
            result.statusCode = requestResult.statusCode
            result.message = reason
            result.failThrowable = requestResult.failThrowable
            callback?.onResult(result)
            return
        }
        OnecardEventReporter.reportVerifyReqSuccess(verify.groupId, verify.cardId, verifyUrl, originTask.url,
            System.currentTimeMillis() - startMillis)
        // An absent body decodes as empty and an absent status_code becomes 200, so
        // {"err_no":0,"data":{}} succeeds with status 200 and an empty body.
        val body = Base64.decode(data.optString("body"), Base64.DEFAULT)
        result.success = true
        result.statusCode = data.optInt("status_code", 200)
        result.header = RequestHeaders(data.optJSONObject("headers"))
        // Only the "text" response type gets a UTF-8 string; every other type keeps the raw bytes.
        result.data = if (originTask.responseType != "text") RequestData(body) else RequestData(String(body, Charsets.UTF_8))
        callback?.onResult(result)
    }

    override fun onRequestTask(taskResult: HttpRequestTask) {
        // The caller is handed its original task rather than the verify request, so it keeps
        // tracking its own task id.
        callback?.onRequestTask(originTask)
    }
}
