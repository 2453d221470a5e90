/*
 * Builds a banner through GameBannerManager, wires its click to the more-games entrance, reports
 * its state through the callback and returns the banner's id to the caller as {"bannerId": id}.
 */
package com.bytedance.bdp

import android.text.TextUtils
import com.tt.miniapp.component.game.GameBannerManager
import com.tt.miniapp.game.more.MoreGameManager
import org.json.JSONObject

/**
 * Creates the more-games banner: the banner image of the more-games setting, placed by the style;
 * a tap opens the more-games entrance. The callback hears "load" once the banner shows, or
 * "error" when there is no banner image.
 */
object BannerResultFactory {
    @JvmStatic
    fun createBannerResult(
        callbackRuntime: AppContext?,
        apiRuntime: AppContext?,
        manager: GameBannerManager,
        params: JSONObject?,
        style: JSONObject?,
        callback: BannerStateCallback
    ): JSONObject {
        val banner = manager.createBanner(style)
        val bannerId = banner.bannerId
        val image = AppDataManager.getInstance().session.defaultBannerImg
        // Both runtimes go to a reporter made only when the banner is tapped; either runtime may
        // be null.
        banner.setClickCallback(Runnable {
            MoreGameManager.inst().onV2EntranceTrigger("banner", MiniGamesBoxReporter(callbackRuntime, apiRuntime))
        })
        if (TextUtils.isEmpty(image)) {
            callback.onStateChanged(bannerId, "error", JSONObject().put("errMsg", "no banner image"))
        } else {
            // Setting the image is handed to the UI thread, while the "load" state and the id are
            // given back on the calling thread.
            ThreadUtils.runOnUiThread(Runnable { banner.setImage(image) })
            callback.onStateChanged(bannerId, "load", params)
        }
        return JSONObject().put("bannerId", bannerId)
    }
}
