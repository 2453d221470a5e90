/*
 * Starts a share task for shareAppMessage and shareVideo calls and turns its progress states into
 * API results. execute builds a ShareAppMessageEntity from the parsed share params, with the extra
 * JSON adjusted for video, and converts it to a ShareInfoModel. It then runs ShareAppMessageTask
 * with the raw parameter string, and the task's callbacks report success, cancel, internal error
 * or one of the numbered failures.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult
import com.tt.option.share.ShareInfoModel
import android.text.TextUtils
import org.json.JSONObject
import java.util.Objects

class ShareAppMessageApi(apiRuntime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity) : RequestWithShareInfo(apiRuntime, apiInfoEntity) {
    override fun execute(paramParser: RequestWithShareInfo.ShareParams, apiInvokeInfo: ApiInvokeInfo) {
        var channel = paramParser.channel
        var videoPath: String? = null
        var extraData = paramParser.extra
        // For shareVideo the channel is forced to video and the videoPath parameter is written
        // into extra, creating extra if absent; with org.json a null videoPath removes that key
        // instead of storing it.
        if (TextUtils.equals(getApiName(), "shareVideo")) {
            channel = "video"
            if (extraData == null) {
                extraData = JSONObject()
            }
            val video_source = apiInvokeInfo.getParam("videoPath", String::class.java)
            // A videoPath parameter that is not a String leaves videoPath null.
            if (video_source is String) {
                videoPath = video_source
            }
            extraData.put("videoPath", videoPath)
        } else if (extraData != null && extraData.has("videoPath")) {
            videoPath = extraData.optString("videoPath", "")
        }
        // optString gives an empty string for a missing key, so these are null only when there is
        // no extra at all.
        val stickerId = if (extraData != null) extraData.optString("sticker_id") else null
        val cutTemplateId = if (extraData != null) extraData.optString("cutTemplateId") else null

        val moduleManager_hostSupportProvider = getAppContext().getService(AbstractAsyncApi::class.java)

        val booleanExtra = paramParser.withShareTicket
        val activitySource = ShareAppMessageEntity(channel, paramParser.title, paramParser.desc, paramParser.imageUrl, paramParser.templateId, paramParser.query, paramParser.path, paramParser.entryPath, paramParser.linkTitle, booleanExtra, extraData)
        val originParam = apiInvokeInfo.getParams().toString()
        Objects.requireNonNull(moduleManager_hostSupportProvider as AbstractAsyncApiImpl)
        ShareAppMessageTask(originParam, ShareInfoModel.parse(activitySource), object : AbstractAsyncApi.ProgressCallback {
            override fun onProgress(state: Int) {
                // States 1 to 5 map to 21101 to 21105 and states 7 to 11 to 21106 to 21110, while
                // 6 is a cancel and any other state gives an unknown error. For example, state 3
                // yields 21103 with the video path, printed as null when it was never set.
                when(state){
                    1 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("permission denied,channel: %s", channel), 21101).build())
                    }
                    2 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("can not be shared without clicking by user"), 21102).build())
                    }
                    3 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("file not exist path:%s", videoPath), 21103).build())

                    }
                    4 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("file not readable path:%s", videoPath), 21104).build())
                    }
                    5 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("video file is too short path:%s", videoPath), 21105).build())
                    }
                    6 -> callbackResult(buildCancelResult())
                    7 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("no permission to share video from record screen"), 21106).build())

                    }
                    8 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("stickerId and cutTemplateId are mutually exclusive"), 21107).build())
                    }
                    9 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("stickerId unavailable %s", stickerId), 21108).build())

                    }
                    10 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("cutTemplateId unavailable %s", cutTemplateId), 21109).build())

                    }
                    11 -> {
                        callbackResult(ApiResult.Builder.createFail(getApiName(), String.format("use cut template fail"), 21110).build())
                    }
                    else -> callbackUnknownError("shareAppMessage")
                }
            }

            // Error text from the task is passed through as an internal error.
            override fun onError(errorMsg: String) {
                callbackInternalError(errorMsg)
            }

            // Reports the same cancel result as state 6.
            override fun onCancel() {
                callbackResult(buildCancelResult())
            }

            override fun onSuccess() {
                callbackOk()
            }
        }).start()
    }
}
