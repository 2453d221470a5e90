/*
 * Gives every ViewModel a main-thread coroutine scope that onCleared cancels, plus a launchRequest
 * that runs the request on IO and its callbacks on the main thread. Dialog and error signals go
 * out through two groups of single-shot live events, uiChange for activities and uiEvents for
 * fragments, each created on first read.
 */
package com.zensator.todo.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.zensator.baselib.http.basic.exception.ExceptionHandle
import com.zensator.baselib.http.basic.exception.ResponseThrowable
import com.zensator.event.EventMessage
import com.zensator.event.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel base: coroutines on the main thread, request blocks on the IO dispatcher, and the UI
 * events that BaseActivity (uiChange) and BaseFragment (uiEvents) observe.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * SupervisorJob keeps one failed request from cancelling the others in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val uiChange: UIChange by lazy { UIChange() }

    /**
     * The same object as uiChange under a second name.
     */
    val defUI get() = uiChange

    val uiEvents: UIEvents by lazy { UIEvents() }

    fun launch(block: suspend CoroutineScope.() -> Unit) = scope.launch { block() }

    /**
     * Runs block off the main thread; success gets its result on the main thread, error the
     * failure mapped by ExceptionHandle (by default a toast, through uiChange for an activity and
     * uiEvents for a fragment), finish runs either way. With
     * autoEvent the loading dialog shows while the request runs.
     */
    fun <T> launchRequest(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { uiChange.toastEvent.postValue("${it.code}:${it.msg}"); uiEvents.messageEvent.postValue("${it.code}:${it.msg}") },
        finish: () -> Unit = {},
        autoEvent: Boolean = false
    ) {
        // The dialog is shown before launching and dismissed in finally, so a request that fails
        // still dismisses it.
        if (autoEvent) uiChange.showDialog.call()
        scope.launch {
            try {
                // success sits inside the try, so an exception it throws is also mapped and passed
                // to error.
                success(withContext(Dispatchers.IO) { block() })
            } catch (e: Throwable) {
                // Every Throwable lands here, cancellation included.
                error(ExceptionHandle.handleException(e))
            } finally {
                if (autoEvent) uiChange.dismissDialog.call()
                // finish runs after the dismiss, on success and failure alike.
                finish()
            }
        }
    }

    fun <T> launchRequest(block: suspend CoroutineScope.() -> T, success: (T) -> Unit) =
        launchRequest(block, success, finish = {})

    /**
     * Only renames arguments: complete becomes finish and isShowDialog becomes autoEvent.
     */
    fun <T> launchResult(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit,
        complete: () -> Unit,
        isShowDialog: Boolean
    ) = launchRequest(block, success, error, complete, isShowDialog)

    override fun onCleared() {
        super.onCleared()
        // Cancelled coroutines still run their catch and finally blocks, so error and finish can
        // fire while the ViewModel is being cleared.
        scope.cancel()
    }

    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<String>() }
        val dismissDialog by lazy { SingleLiveEvent<Void>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<EventMessage>() }
    }

    inner class UIEvents {
        val textEvent by lazy { SingleLiveEvent<String>() }
        val signalEvent by lazy { SingleLiveEvent<Void>() }
        val messageEvent by lazy { SingleLiveEvent<String>() }
        val appEvent by lazy { SingleLiveEvent<EventMessage>() }
    }
}
