/*
 * Runnable that logs the banner setting's default banner image and then loads it through
 * MoreGameHelper.loadIcon, passing null for the other two arguments.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

class BannerPreloadTask implements Runnable {
    final MoreGameSetting banner;

    BannerPreloadTask(MoreGameHelper moreGameHelper, MoreGameSetting banner) {
        this.banner = banner;
    }

    public void run() {
        AppBrandLogger.info("_MG_B.Helper", "preload: bannerImg " + banner.defaultBannerImg);
        MoreGameHelper.loadIcon(banner.defaultBannerImg, null, null);
    }
}
