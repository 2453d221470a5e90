/*
 * Listens to one card's Lynx view and turns its render callbacks into reports tagged with the
 * card's group and card ids. On the first screen it tells the opener the card is ready. On an
 * error it passes status 4 with the error text.
 */
package com.bytedance.bdp.app.onecard.view

import android.content.Context
import com.bytedance.bdp.ApiCallback4
import com.bytedance.bdp.OnecardEventReporter
import com.bytedance.bdp.StatusResult
import com.lynx.tasm.LynxViewClient

/**
 * Follows a card's rendering: reports its start, success, first screen and errors, tells the
 * open caller once the card is ready, and a render error as status 4.
 */
class OneCardLynxViewClient(
    private val context: Context,
    private val groupId: String,
    private val cardId: String,
    private val callback: ApiCallback4?
) : LynxViewClient() {
    /**
     * Counts successful loads, so re-renders are reported as 2, 3 and so on. An error report
     * carries the count reached so far, which is 0 if nothing had loaded.
     */
    private var renderCount = 0

    override fun onPageStart(url: String?) {
        OnecardEventReporter.reportTemplateRenderStart(groupId, cardId)
    }

    override fun onLoadSuccess() {
        renderCount++
        OnecardEventReporter.reportTemplateRenderSuccess(groupId, cardId, renderCount)
    }

    override fun onFirstScreen() {
        OnecardEventReporter.reportTemplateRenderFirstscreen(groupId, cardId)
        callback?.onReady()
    }

    override fun onReceivedError(info: String?) {
        OnecardEventReporter.reportTemplateRenderError(groupId, cardId, info ?: "", renderCount)
        // A null info still reaches the message as "render fail: null", while the report above
        // gets an empty string.
        callback?.setListener(StatusResult(4, "render fail: $info", null))
    }
}
