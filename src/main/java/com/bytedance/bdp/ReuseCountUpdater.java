/*
 * On release, adds one use to the stored reuse count, counting it as reenter or normal according
 * to isReenter, and writes it back to .reuse_cnt.
 */
package com.bytedance.bdp;

import android.content.Context;

import com.tt.miniapp.guide.reenter.ReuseCount;
import com.tt.miniapphost.AppBrandLogger;

import java.io.File;

final class ReuseCountUpdater implements Releasable {
    final Context context;
    final boolean isReenter;

    ReuseCountUpdater(Context context, boolean isReenter) {
        this.context = context;
        this.isReenter = isReenter;
    }

    @Override
    public void release() {
        AppBrandLogger.log("__Reenter__Helper", "r64091: updateFileConfig");
        File reuseFile = new File(context.getFilesDir(), ".reuse_cnt");
        ReuseCount reuseTimes = ReenterHelper.readReuseCount(context);
        // With no stored count nothing is written, so no file is created here.
        if (reuseTimes == null) {
            return;
        }
        if (isReenter) {
            reuseTimes.reenterCount++;
        } else {
            reuseTimes.normalCount++;
        }
        // The stored mark is replaced with ReenterHelper's current one on each update.
        reuseTimes.mark = ReenterHelper.currentMark;
        ReenterHelper.writeReuseCount(reuseFile, reuseTimes);
    }
}
