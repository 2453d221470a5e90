/*
 * Receives the video grid's callbacks for request start, success and failure, and for avatar,
 * comment, like, author-name, share and item clicks. It also receives report results, playback
 * play, pause, continue, over and completion, client show, page-state changes and refresh
 * completion. No handler changes app state, so none of these events has any effect in the app.
 * Only request start and client show may receive a null map.
 */
package com.zensator.page.fragment

import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.IDPGridListener

class GridListener : IDPGridListener() {
    override fun onDPRequestStart(map: Map<String, Any>?) {
    }

    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
        val size: Int = list.size
        for (i in 0 until size) {
        }
    }

    override fun onDPRequestFail(i: Int, msg: String, map: Map<String, Any>?) {
    }

    override fun onDPClickAvatar(map: Map<String, Any>) {
    }

    override fun onDPClickComment(map: Map<String, Any>) {
    }

    override fun onDPClickLike(b: Boolean, map: Map<String, Any>) {
    }

    override fun onDPClickAuthorName(map: Map<String, Any>) {
    }

    override fun onDPClickShare(map: Map<String, Any>) {
    }

    override fun onDPReportResult(b: Boolean, map: Map<String, Any>) {
    }

    override fun onDPGridItemClick(map: Map<String, Any>) {
    }

    override fun onDPVideoOver(map: Map<String, Any>) {
    }

    override fun onDPVideoPause(map: Map<String, Any>) {
    }

    override fun onDPVideoContinue(map: Map<String, Any>) {
    }

    override fun onDPVideoPlay(map: Map<String, Any>) {
    }

    override fun onDPClientShow(map: Map<String, Any>?) {
    }

    override fun onDPPageStateChanged(pageState: DPPageState) {
    }

    override fun onDPRefreshFinish() {
    }

    override fun onDPVideoCompletion(map: Map<String, Any>) {
    }
}
