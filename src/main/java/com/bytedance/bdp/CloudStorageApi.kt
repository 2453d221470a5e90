/*
 * Implements four cloud-storage open-data calls over HTTP: reading friend or group data, reading
 * the user's own data, removing keys and saving key-value data. Each handler reads the host aid,
 * the app id and the scene. If any of them is empty, it reports the problem and fails with
 * APPID_INVALID. Otherwise it builds the shared params with buildParams, adds its payload
 * URL-encoded, and runs a NetRequestTask on the I/O thread pool. The response goes through
 * OpenDataCallback to a nested CloudStorageCallback subclass, which turns success, error or
 * exception into a result for the caller's listener. The two reads use GET and pass true for
 * needCallBackInJsThread, while remove and save use POST and pass false.
 */
package com.bytedance.bdp

import android.net.Uri
import android.text.TextUtils
import com.bytedance.bdp.OpenDataRequest.CloudStorageCallback
import com.tt.miniapp.constant.AppbrandConstant
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.AppbrandContext
import com.tt.miniapphost.report.ReportUtils
import com.tt.miniapphost.util.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject

internal class CloudStorageApi(context: AbstractProvider) : AbstractJsonApi(context) {
    /**
     * Fetches stored values for keyList, scoped by userRelation. Its type is always sent, and its
     * extra is sent only when the type is "group" and extra is non-null.
     */
    override fun handleWithCallback(
        keyList: JSONArray,
        userRelation: UserRelation,
        listener: OperateResultHandler<JSONObject, ErrorType>
    ) {
        // A missing host aid is null, which the emptiness check below treats the same as an empty
        // string.
        val aId = getContext().getService(AppInfoProvider::class.java).getAppInfo().aid
        val appId = getContext().getAppEntity()?.getAppId()
        // The scene value is what gets sent as the "session" parameter.
        val session = getContext().get(MiniAppInfoProvider::class.java).getScene()

        // TextUtils.isEmpty is true for null as well as zero length, so a null appId from a
        // missing app entity ends here rather than at the !! below.
        if (TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(session)) {
            // The message lists all three values so the missing one can be seen; for example, a
            // null session prints as "session = null".
            val errMsg = String.format("session = %s aId = %s appId = %s", session, aId, appId)
            // All four handlers report this same event but with their own errCode: 2005 here, 2006
            // for the user read, 2008 for remove and 2007 for save, so a report shows which call
            // failed.
            ReportUtils.report(
                "mp_start_error",
                JsonBuilder().put("errCode", 2005).build(),
                null,
                JsonBuilder().put("errMsg", errMsg).build()
            )
            AppBrandLogger.debug("OpenDataUtil", errMsg)
            listener.handleResult(
                EnumErrorResult.FACTORY.customErrorWithMsg(
                    ErrorType.APPID_INVALID,
                    errMsg
                )
            )
            // Returning here means no request is sent after the listener has already received the
            // error.
            return
        }
        // These !! cannot throw, because the check above returns whenever any of the three is
        // null.
        val params = buildParams(aId!!, appId!!, session!!)
        params["type"] = userRelation.type
        // The key list is sent as its JSON text, percent-encoded, so ["score"] becomes
        // %5B%22score%22%5D.
        params["keyList"] = Uri.encode(keyList.toString())
        if (userRelation.type == "group") {
            userRelation.extra?.let {
                params["extra"] = Uri.encode(it)
            }
        }

        val url = AppbrandConstant.getOpenApi().friendCloudStorageUrl
        val friendCloudStorageListener = FriendCloudStorageListener(listener, true)
        // The request runs on the I/O pool, and its outcome reaches friendCloudStorageListener
        // through OpenDataCallback.
        Task.fromFunction(NetRequestTask<String>(url, "GET", params))
            .setStartAction(ThreadPools.io())
            .subscribeWith(OpenDataCallback(friendCloudStorageListener))
    }

    /**
     * Maps the outcome of the friend or group read onto the caller's listener, passing the
     * response JSON through on success.
     */
    class FriendCloudStorageListener(
        val listener: OperateResultHandler<JSONObject, ErrorType>,
        needCallBackInJsThread: Boolean
    ) : CloudStorageCallback(needCallBackInJsThread) {
        override fun onSuccess(jsStr: JSONObject?) {
            listener.handleResult(EnumErrorResult.FACTORY.success(jsStr!!))
        }

        override fun onError(type: ErrorType, errMsg: String) {
            listener.handleResult(EnumErrorResult.FACTORY.customErrorWithMsg(type, errMsg))
        }

        override fun onException(exception: Throwable) {
            // Exceptions from the request reach the listener as a native error rather than as an
            // ErrorType.
            listener.handleResult(EnumErrorResult.FACTORY.nativeError(exception))
        }
    }


    /**
     * Reads the current user's own stored values for keyList. Unlike handleWithCallback, it sends
     * no type or extra.
     */
    override fun handleSimple(
        keyList: JSONArray,
        listener: OperateResultHandler<JSONObject, ErrorType>
    ) {
        val aId = getContext().getService(AppInfoProvider::class.java).getAppInfo().aid
        val appId = getContext().getAppEntity()?.getAppId()
        val session = getContext().get(MiniAppInfoProvider::class.java).getScene()

        if (TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(session)) {
            val errMsg = String.format("session = %s aId = %s appId = %s", session, aId, appId)
            ReportUtils.report(
                "mp_start_error",
                JsonBuilder().put("errCode", 2006).build(),
                null,
                JsonBuilder().put("errMsg", errMsg).build()
            )
            AppBrandLogger.debug("OpenDataUtil", errMsg)
            listener.handleResult(
                EnumErrorResult.FACTORY.customErrorWithMsg(
                    ErrorType.APPID_INVALID,
                    errMsg
                )
            )
            return
        }
        val params = buildParams(aId!!, appId!!, session!!)
        params["keyList"] = Uri.encode(keyList.toString())

        val url = AppbrandConstant.getOpenApi().userCloudStorageUrl
        val userCloudStorageListener = UserCloudStorageListener(listener, true)
        Task.fromFunction(NetRequestTask<String>(url, "GET", params))
            .setStartAction(ThreadPools.io())
            .subscribeWith(OpenDataCallback(userCloudStorageListener))
    }

    /**
     * Does the same mapping as FriendCloudStorageListener, but for the user's own read.
     */
    class UserCloudStorageListener(
        val listener: OperateResultHandler<JSONObject, ErrorType>,
        needCallBackInJsThread: Boolean
    ) : CloudStorageCallback(needCallBackInJsThread) {
        override fun onSuccess(jsStr: JSONObject?) {
            listener.handleResult(EnumErrorResult.FACTORY.success(jsStr!!))
        }

        override fun onError(type: ErrorType, errMsg: String) {
            listener.handleResult(EnumErrorResult.FACTORY.customErrorWithMsg(type, errMsg))
        }

        override fun onException(exception: Throwable) {
            listener.handleResult(EnumErrorResult.FACTORY.nativeError(exception))
        }
    }


    /**
     * Removes the keys in keyList with a POST. Results use ApiResult3, which carries no data on
     * success.
     */
    override fun handleAsync(
        keyList: JSONArray,
        listener: OperateResultHandler2<ErrorType>
    ) {
        val aId = getContext().getService(AppInfoProvider::class.java).getAppInfo().aid
        val appId = getContext().getAppEntity()?.getAppId()
        val session = getContext().get(MiniAppInfoProvider::class.java).getScene()

        if (TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(session)) {
            val errMsg = String.format("session = %s aId = %s appId = %s", session, aId, appId)
            ReportUtils.report(
                "mp_start_error",
                JsonBuilder().put("errCode", 2008).build(),
                null,
                JsonBuilder().put("errMsg", errMsg).build()
            )
            AppBrandLogger.debug("OpenDataUtil", errMsg)
            listener.handleResult(
                ApiResult3.customErrorWithMsg(
                    ErrorType.APPID_INVALID,
                    errMsg
                )
            )
            return
        }

        val params = buildParams(aId!!, appId!!, session!!)
        params["keyList"] = Uri.encode(keyList.toString())

        val url = AppbrandConstant.getOpenApi().removeCloudStorageUrl
        // Passes false for needCallBackInJsThread, unlike the two read calls.
        val removeCloudStorageListener = RemoveCloudStorageListener(listener, false)
        Task.fromFunction(NetRequestTask<String>(url, "POST", params))
            .setStartAction(ThreadPools.io())
            .subscribeWith(OpenDataCallback(removeCloudStorageListener))
    }


    class RemoveCloudStorageListener(
        val listener: OperateResultHandler2<ErrorType>,
        needCallBackInJsThread: Boolean
    ) : CloudStorageCallback(needCallBackInJsThread) {
        /**
         * The response body is ignored; only the fact of success is reported.
         */
        override fun onSuccess(jsStr: JSONObject?) {
            listener.handleResult(ApiResult3.success())
        }

        override fun onError(type: ErrorType, errMsg: String) {
            listener.handleResult(ApiResult3.customErrorWithMsg(type, errMsg))
        }

        override fun onException(exception: Throwable) {
            listener.handleResult(ApiResult3.nativeError(exception))
        }
    }

    /**
     * Saves kvDataList with a POST under the parameter name "KVDataList", whose case differs from
     * the "keyList" used by the other calls.
     */
    override fun handleAsyncVoid(
        kvDataList: JSONArray,
        listener: OperateResultHandler2<ErrorType>
    ) {
        val aId = getContext().getService(AppInfoProvider::class.java).getAppInfo().aid
        val appId = getContext().getAppEntity()?.getAppId()
        val session = getContext().get(MiniAppInfoProvider::class.java).getScene()

        if (TextUtils.isEmpty(aId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(session)) {
            val errMsg = String.format("session = %s aId = %s appId = %s", session, aId, appId)
            ReportUtils.report(
                "mp_start_error",
                JsonBuilder().put("errCode", 2007).build(),
                null,
                JsonBuilder().put("errMsg", errMsg).build()
            )
            AppBrandLogger.debug("OpenDataUtil", errMsg)
            listener.handleResult(
                ApiResult3.customErrorWithMsg(
                    ErrorType.APPID_INVALID,
                    errMsg
                )
            )
            return
        }

        val params = buildParams(aId!!, appId!!, session!!)
        params["KVDataList"] = Uri.encode(kvDataList.toString())

        val url = AppbrandConstant.getOpenApi().saveCloudStorageUrl
        val saveCloudStorageListener = SaveCloudStorageListener(listener, false)
        Task.fromFunction(NetRequestTask<String>(url, "POST", params))
            .setStartAction(ThreadPools.io())
            .subscribeWith(OpenDataCallback(saveCloudStorageListener))
    }


    /**
     * Like RemoveCloudStorageListener, it reports only success or failure and drops the response
     * body.
     */
    class SaveCloudStorageListener(
        val listener: OperateResultHandler2<ErrorType>,
        needCallBackInJsThread: Boolean
    ) : CloudStorageCallback(needCallBackInJsThread) {
        override fun onSuccess(jsStr: JSONObject?) {
            listener.handleResult(ApiResult3.success())
        }

        override fun onError(type: ErrorType, errMsg: String) {
            listener.handleResult(ApiResult3.customErrorWithMsg(type, errMsg))
        }

        override fun onException(exception: Throwable) {
            listener.handleResult(ApiResult3.nativeError(exception))
        }
    }


    /**
     * Builds a fresh mutable map on each call, holding the three identity params every request
     * shares. Callers then add their own payload keys to it.
     */
    private fun buildParams(aId: String, appId: String, session: String): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["appid"] = appId
        params["aid"] = aId
        params["session"] = session
        return params
    }

}
