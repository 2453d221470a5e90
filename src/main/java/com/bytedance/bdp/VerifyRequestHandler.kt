/*
 * Sends HTTP request tasks through an executor service from PluginManager, and can reroute them
 * through a verify endpoint. sendRequest fails at once without a verify entity. Otherwise, when
 * the entity's mode is "current" or the task has an is_verify header parsing as true, it packs the
 * original URL, method, headers and Base64 body with the group and card ids into a JSON POST to
 * the verify URL, and hands the answer to VerifyResultCallback. Both paths go through
 * executeRequest, which registers the task in taskMap by id. An "abort" from onOperate drops that
 * entry, so a response that comes later is ignored.
 */
package com.bytedance.bdp

import android.util.Base64
import com.bytedance.bdp.appbase.base.BaseContext
import com.bytedance.bdp.appbase.base.log.BdpLog
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestData
import com.bytedance.bdp.appbase.service.protocol.request.entity.RequestHeaders
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.request.entity.http.RequestCallback
import com.bytedance.bdp.g3.registry.PluginManager
import org.json.JSONException
import org.json.JSONObject
import java.nio.charset.Charset

/**
 * Handles request tasks when a verify entity is present; without one, every sendRequest call fails
 * immediately through its callback.
 */
class VerifyRequestHandler(context: BaseContext, verifyEntity: VerifyEntity?) :
    BaseContextHandler(context) {
    /**
     * Set once from the constructor and read on every sendRequest call.
     */
    private var verifyEntity: VerifyEntity? = null

    /**
     * The executor is looked up only on the first executeRequest call and then reused.
     */
    private val serviceLazy = lazy {
        PluginManager.getInstance().getService(HttpRequestExecutor::class.java)
    }
    /**
     * Keyed by task id; entries are removed when a response arrives and on abort.
     */
    private val bdpRequestMap = HashMap<Int, RequestBuilder2>()
    /**
     * Maps a task id to the record of the request now in flight for it; onResponse compares record
     * identity against this map.
     */
    private val taskMap = HashMap<Int, RequestRecord>()

    init {
        this.verifyEntity = verifyEntity
    }

    private fun executeRequest(requestTask: HttpRequestTask, requestCallback: RequestCallback?) {
        val requestRecord = RequestRecord(requestTask, requestCallback)
        // Registering before the call replaces any earlier record with the same id, so a response
        // to the older request is ignored.
        taskMap[requestTask.taskId] = requestRecord
        val headerMap = mutableMapOf<String, String>()
        requestTask.header.headerList.forEach { headerModel ->
            val name = headerModel.key
            val value = headerModel.value
            // Later headers with the same key overwrite earlier ones; a null key or value throws
            // NullPointerException.
            headerMap[name!!] = value!!
        }
        val requestBuilder2 = RequestBuilder2()
            .setMethod(requestTask.method)
            .setUrl(requestTask.url)
            .setHeaders(headerMap)
        val extraParam = requestTask.extraParam.isDeveloperRequest
        requestBuilder2.setBody(requestTask.data?.toBytes())
        serviceLazy.value.executeRequest(
            context.applicationContext,
            requestBuilder2,
            object : ResponseCallback {
                override fun onResponse(response: BdpResponse) {
                    // Drops the response when the task was aborted (record removed) or a newer
                    // request with the same id replaced the record.
                    if (taskMap[requestTask.taskId] !== requestRecord) return
                    val result = HttpRequestResult(requestTask.taskId)
                    // Any responseType other than "text" takes the raw bytes; a RuntimeException
                    // while wrapping them leaves data unset, and the result is still delivered.
                    if (requestTask.responseType != "text") {
                        try {
                            result.data = RequestData(response.bodyBytes)
                        } catch (e: RuntimeException) {
                        }
                    } else {
                        result.data = RequestData(response.bodyString)
                    }
                    result.statusCode = response.statusCode
                    result.success = response.isSuccessful
                    result.header = RequestHeaders(response.headers)
                    result.responseType = requestTask.responseType
                    result.failThrowable = response.throwable
                    // The callback runs before both maps are cleared for this id.
                    requestCallback?.onResult(result)
                    bdpRequestMap.remove(requestTask.taskId)
                    taskMap.remove(requestTask.taskId)
                }
            })
    }

    override fun sendRequest(requestTask: HttpRequestTask, requestCallback: RequestCallback?) {
        var isVerifyHeader = false
        // Without a verify entity no network call is made; the callback gets a failed result
        // carrying this message.
        if (verifyEntity == null) {
            val result = HttpRequestResult(requestTask.taskId)
            result.success = false
            result.message = "VerifyRequestEntity is empty, check meta template provider"
            requestCallback?.onResult(result)
            return
        }
        val verify = verifyEntity!!
        var headerList = requestTask.header.headerList
        for (headerModel in headerList) {
            // String.toBoolean ignores case, so "TRUE" also enables verification; an is_verify
            // header with a null value throws.
            if (headerModel.key == "is_verify" && headerModel.value!!.toBoolean()) {
                isVerifyHeader = true
            }
        }
        if (verifyEntity!!.verifyMode == "current" || isVerifyHeader) {
            val url = requestTask.url
            // An empty or null URL fails before any start event is reported.
            if (url.isNullOrEmpty()) {
                val result = HttpRequestResult(requestTask.taskId)
                result.success = false
                result.message = "verify url is empty"
                requestCallback?.onResult(result)
                return
            } else {
                // Start time for VerifyResultCallback, taken before the verify request is built.
                val nowMill = System.currentTimeMillis()
                val group_id = verifyEntity!!.groupId
                val card_id = verifyEntity!!.cardId
                val verify_url = verifyEntity!!.verifyUrl ?: ""
                val origin_url = requestTask.url
                OnecardEventReporter.reportVerifyReqStart(
                    group_id,
                    card_id,
                    verify_url,
                    origin_url!!
                )
                val data: RequestData? = requestTask.data
                val ori_data = data?.byteData
                val ori_data_str = data?.stringData
                // Byte data wins over string data, and string data is encoded with the platform
                // default charset; Base64.DEFAULT wraps lines and ends with a newline, so "hi"
                // becomes "aGk=\n".
                val oriBody: ByteArray? = ori_data?.let {
                    BdpLog.debug(
                        "OneCardApp",
                        "addVerifyRequest: source raw buffer is $ori_data"
                    )
                    Base64.encode(ori_data, Base64.DEFAULT)
                } ?: ori_data_str?.let {
                    BdpLog.debug(
                        "OneCardApp",
                        "addVerifyRequest: source raw data is $ori_data"
                    )
                    Base64.encode(it.toByteArray(Charset.defaultCharset()), Base64.DEFAULT)
                } ?: null.also {
                    BdpLog.debug("OneCardApp", "addVerifyRequest: origin body is null")
                }
                // A failure here stops the copy and keeps the headers already added; the verify
                // request is still sent.
                val oriHeaderJson = JSONObject()
                try {
                    val headerlist = requestTask.header.headerList
                    for (it in headerlist) {
                        oriHeaderJson.put(it.key, it.value)
                    }
                } catch (e: JSONException) {
                    BdpLog.error("OneCardApp", "build verify header fail due to json error: $e")
                } catch (e: Exception) {
                    BdpLog.error("OneCardApp", "build verify header fail due to  error: $e")
                }
                // source_body is added only when a body exists; if a put fails, the fields after
                // it are missing, but the request goes out anyway.
                val sourceDataJson = JSONObject()
                try {
                    sourceDataJson.put("source_url", requestTask.url)
                    sourceDataJson.put("source_method", requestTask.method)
                    sourceDataJson.put("source_headers", oriHeaderJson)
                    if (oriBody != null) {
                        sourceDataJson.put("source_body", String(oriBody, Charsets.UTF_8))
                    }
                    sourceDataJson.put("group_id", verifyEntity!!.groupId)
                    sourceDataJson.put("card_id", verifyEntity!!.cardId)
                } catch (e: JSONException) {
                    BdpLog.error("OneCardApp", "build verify data fail due to json error: $e")
                } catch (e: Exception) {
                    BdpLog.error("OneCardApp", "build verify data fail due to error: $e")
                }
                val verifyHeaderJson = JSONObject()
                verifyHeaderJson.put("Content-Type", "application/json")
                // The original request is wrapped and posted to the verify endpoint instead
                val requestBackVerity = HttpRequestTask(
                    requestTask.taskId, verifyEntity!!.verifyUrl ?: "", "POST", requestTask.responseType,
                    RequestHeaders(verifyHeaderJson),
                    RequestData(sourceDataJson.toString(), null),
                    requestTask.extraParam
                )
                executeRequest(
                    requestBackVerity,
                    VerifyResultCallback(requestCallback, verify, requestTask, nowMill)
                )
            }
        } else {
            executeRequest(requestTask, requestCallback)
        }
    }

    /**
     * Only "abort" is handled; any other operateType is ignored. On abort the callback gets the
     * task through onRequestTask, and the record's removal makes the identity check in onResponse
     * drop any later answer.
     */
    override fun onOperate(taskId: Int, operateType: String) {
        val requestBuilder2: RequestBuilder2?
        val requestRecord: RequestRecord?
        when (operateType) {
            "abort" -> {
                requestBuilder2 = bdpRequestMap[taskId]
                bdpRequestMap.remove(taskId)
                requestRecord = taskMap[taskId]
                if (requestRecord != null) {
                    requestRecord.callback?.onRequestTask(requestRecord.task)
                }
                taskMap.remove(taskId)
            }
        }
    }

    /**
     * Synchronous requests are not offered; every call throws IllegalAccessException.
     */
    override fun requestSync(requestTask: HttpRequestTask): HttpRequestResult {
        throw IllegalAccessException("not support")
    }

    override fun onResultHeader(httpRequestTask: HttpRequestTask, resultHeader: Map<String, String>) {
    }
}
