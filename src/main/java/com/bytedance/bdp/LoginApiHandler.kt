/*
 * Handles a group request by asking BaseRankService to rank the group id and turning the sink's
 * callbacks into one answer. onStart gives the ok callback. Errors, an empty finish, logged errors
 * and reported events each end with an error result carrying its own code.
 */
package com.bytedance.bdp

import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResultBuilder

class LoginApiHandler(
  sandboxAppApiRuntime: SandboxAppApiRuntime,
  apiInfoEntity: ApiInfoEntity
) : PermissionRequestHandler3(sandboxAppApiRuntime, apiInfoEntity) {
  override fun onGroupRequest(paramParser: GroupParams, apiInvokeInfo: ApiInvokeInfo) {

    apiRuntime.getService(BaseRankService::class.java).requestRank(paramParser.groupId, object : ApiEventSink {
      override fun onError(throwable: Throwable) {
        finish(buildErrorResult(throwable))
      }

      override fun onFinish() {
        // Here onFinish means no result came back, so it answers with code 21102.
        finish(
            ApiResultBuilder.ApiResultFactory
                .error(apiName, String.format("requestResult is null"), 21102)
                .build()
        )
      }

      override fun logEvent(errorMessage: String, errCode: Int) {
        // Example: errorMessage "timeout" with errCode 5 becomes the message "timeout errorCode =
        // 5" under code 21103.
        val error = ApiResultBuilder.ApiResultFactory
            .error(
                apiName,
                String.format("%s errorCode = %s", errorMessage, errCode.toString()),
                21103
            )
            .build()
        finish(error)
      }

      // onStart is the service's success (its answer carried error 0): it forwards to the
      // handler's ok answer.
      override fun onStart() {
        this@LoginApiHandler.callbackOk()
      }

      override fun reportEvent(session: String?, aid: String?, scope: String?) {
        // Null arguments are formatted as the text "null"; the result uses code 21101.
        finish(
            ApiResultBuilder.ApiResultFactory
                .error(
                    apiName,
                    String.format("session = %s aId = %s appId = %s",
                        session, aid, scope),
                    21101
                )
                .build()
        )
      }
    })
  }
}
