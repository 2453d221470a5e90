/*
 * A releasable task whose release starts a box preload. It requests metadata with null, logs, then
 * downloads by the stored setting's game center id. The helper passed to the constructor is not
 * kept.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.AppBrandLogger;

/**
 * Preload a box
 */
class PreloadBoxTask implements Releasable {

    final MoreGameSetting box;

    PreloadBoxTask(MoreGameHelper helper, MoreGameSetting box) {
        this.box = box;
    }

    @Override
    public void release() {
        AppDataManager.getInstance().requestMeta(null);
        AppBrandLogger.info("_MG_B.Helper", "preload: download box");
        BoxPreloader.download(box.gameCenterId);// download box
    }
}
