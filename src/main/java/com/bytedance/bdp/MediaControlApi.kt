/*
 * Runs a media control call. It parses operationType and currentTime, returns any parse error
 * through callbackResult, and otherwise sends one event code to the AbstractCallbackApi2 service,
 * with this handler as the ActionCallback. handleApi is final, so subclasses add behaviour only
 * through the ActionCallback they implement. The inner parser keeps a single error slot, and later
 * checks overwrite earlier ones.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

abstract class MediaControlApi(runtime: SandboxAppApiRuntime, apiInfoEntity: ApiInfoEntity)
    : BaseApiHandler(runtime, apiInfoEntity) {
    public final override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val parser = OperationParamParser(apiInvokeInfo)
        parser.operationParseError?.let {
            callbackResult(it)
            return
        }

        // Every subclass must be an ActionCallback, or this cast throws.
        val operateAudioApi = this as AbstractCallbackApi2.ActionCallback
        val audioComponentCallBackApi = sandboxAppApiRuntime.getService(AbstractCallbackApi2::class.java)
        // The codes are play 1, pause 2, stop 3 and seek 4. Only seek passes a time, and it uses 0
        // when currentTime is missing or not an Int. No else branch is needed, because the parser
        // has already rejected every other value.
        when (parser.operationType) {
            "play" -> {
                audioComponentCallBackApi.invokeEvent(1, operateAudioApi)
            }
            "pause" -> {
                audioComponentCallBackApi.invokeEvent(2, operateAudioApi)
            }
            "stop" -> {
                audioComponentCallBackApi.invokeEvent(3, operateAudioApi)
            }
            "seek" -> {
                audioComponentCallBackApi.invokeEvent(4, operateAudioApi, parser.currentTime ?: 0)
            }
        }
    }

    inner class OperationParamParser(apiInvokeInfo: ApiInvokeInfo) {
        val operationType: String?
        val currentTime: Int?
        var operationParseError: ApiResult? = null
            private set

        init {
            // appId holds apiInvokeInfo.getApiName(), and that value is what each error factory
            // receives.
            val appId = apiInvokeInfo.getApiName()
            operationType = apiInvokeInfo.getParam("operationType", String::class.java).let {
                when (it) {
                    is String -> it
                    null -> {
                        operationParseError = ApiErrorFactory2.paramRequired(appId, "operationType")
                        null
                    }
                    else -> {
                        operationParseError = ApiErrorFactory2.paramTypeInvalid(appId, "operationType", "String")
                        null
                    }
                }
            }
            // This runs after the type checks, so a missing or non-String operationType is finally
            // reported as paramValueInvalid, replacing the earlier error.
            if (operationType == null || operationType !in arrayOf("play", "pause", "stop", "seek")) {
                operationParseError = ApiErrorFactory2.paramValueInvalid(appId, "operationType")
            }

            // currentTime never produces an error: anything that is not an Int becomes null.
            currentTime = apiInvokeInfo.getParam("currentTime", Int::class.javaObjectType).let {
                when (it) {
                    is Int -> it
                    else -> null
                }
            }
        }
    }
}
