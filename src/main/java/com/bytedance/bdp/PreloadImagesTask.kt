/*
 * Being a Runnable, the preload runs on whichever thread or executor the task is handed to.
 */
package com.bytedance.bdp

import com.tt.miniapp.component.game.GameButtonHelper

/**
 * Decodes a button's images ahead of use, so later style changes show them at once.
 */
class PreloadImagesTask(private val images: List<String>) : Runnable {
    override fun run() {
        GameButtonHelper.preload(images)
    }
}
