/*
 * Handles a request to load a named module: it rejects an empty name, asks the SubPackageLoader
 * service for a load task, answers the call with that task's id, then starts the task. Later
 * success, failure and progress reports from the loader each become a separate
 * onLoadSubPackageTaskStateChange invocation on the caller's runtime, so load status arrives as
 * events after the call itself has completed.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiResult

class LoadSubPackageApi(
    sandboxAppApiRuntime: SandboxAppApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : ApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleParsed(paramParser: ApiHandler.NameArgument, invokeInfo: ApiInvokeInfo) {
        // An empty or null name ends the call with error code 20000 before the loader service is
        // looked up.
        if (TextUtils.isEmpty(paramParser.name)) {
            callbackResult(
                ApiResult.Builder.Factory.createFail(
                    getApiName(),
                    String.format("params 'name' is required"),
                    20000
                ).build()
            )
            return
        }
        val loader = getContext().getService<SubPackageLoader>(SubPackageLoader::class.java)
        // The listener captures paramParser and invokeInfo, so every event is tagged with the
        // requested module name and is dispatched through the runtime that made the original call.
        val taskStateListener = object : SubPackageLoader.SubPackageListener {
            override fun onLoadSuccess(code: Int) {
                val event = SubPackageStateBuilder
                    .create()
                    .setState("success")
                    .setModuleName(paramParser.name)
                    .setLoadTaskId(code)
                    .build()
                invokeInfo.getApiRuntime().handleApiInvoke(
                    ApiInvokeInfo.ApiInvokeInfoHelper.Factory.create(
                        getApiRuntime(),
                        "onLoadSubPackageTaskStateChange",
                        event
                    ).build()
                )
            }

            // A failure becomes an event with state fail and the task id; the original call was
            // already answered with ok, so it is not turned into an error here.
            override fun onLoadFailed(code: Int, errMsg: String) {
                val event = SubPackageStateBuilder
                    .create()
                    .setState("fail")
                    .setModuleName(paramParser.name)
                    .setLoadTaskId(code)
                    .setErrMsg("download error")
                    .build()
                invokeInfo.getApiRuntime().handleApiInvoke(
                    ApiInvokeInfo.ApiInvokeInfoHelper.Factory.create(
                        getApiRuntime(),
                        "onLoadSubPackageTaskStateChange",
                        event
                    ).build()
                )
            }

            // Values pass through unchanged: a report of progress 50, loaded 512, total 1024
            // becomes an event with progress 50, loadedBytes 512 and totalBytes 1024.
            override fun onLoadProgress(code: Int, progress: Int, loaded: Long, total: Long) {
                val event = SubPackageStateBuilder
                    .create()
                    .setState("progressUpdate")
                    .setModuleName(paramParser.name)
                    .setProgress(progress)
                    .setTotalBytes(total)
                    .setLoadedBytes(loaded)
                    .setLoadTaskId(code)
                    .build()
                invokeInfo.getApiRuntime().handleApiInvoke(
                    ApiInvokeInfo.ApiInvokeInfoHelper.Factory.create(
                        getApiRuntime(),
                        "onLoadSubPackageTaskStateChange",
                        event
                    ).build()
                )
            }
        }
        val loadTask = loader
            .createLoadTask(paramParser.name, taskStateListener)
        // A null task means the loader knows no module by that name, so the call fails with 20000
        // and nothing is started.
        if (loadTask == null) {
            callbackResult(
                ApiResult.Builder.Factory.createFail(
                    getApiName(),
                    String.format("module not found"),
                    20000
                ).build()
            )
        } else {
            // The ok result with the task id is sent before startLoadTask, so the caller holds the
            // id before any state event carrying it is produced.
            callbackOk(
                ApiHandler.LoadTaskParamsBuilder
                    .create()
                    .setLoadTaskId(loadTask.getTaskId())
                    .build()
            )
            loader.startLoadTask(loadTask)
        }
    }
}
