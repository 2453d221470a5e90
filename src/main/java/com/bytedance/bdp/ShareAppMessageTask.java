/*
 * start is the entry point and only runs the inherited share flow; canShare is the one hook this
 * class adds to that flow.
 */
package com.bytedance.bdp;

import android.text.TextUtils;

import com.tt.option.share.ShareInfoModel;

import org.jetbrains.annotations.NotNull;

/**
 * One share asked for by shareAppMessage or shareVideo: the share flow of BaseShareHandler for the
 * model, keeping the request's raw parameters as its path. A video share that names both a sticker
 * and a cut template is refused (progress 8) before anything is shown.
 */
public class ShareAppMessageTask extends BaseShareHandler {

    public ShareAppMessageTask(String originParam, ShareInfoModel shareInfo, @NotNull AbstractAsyncApi.ProgressCallback callback) {
        super(originParam, shareInfo, callback);
    }

    public void start() {
        startShare();
    }

    /** True stops the share. */
    @Override
    protected boolean canShare() {
        ShareInfoModel info = getShareInfo();
        // Both ids must be non-empty to refuse: a video share with sticker "s1" and cut template
        // "t1" reports 8 and stops, while either id alone, or any non-video share, passes.
        if (info.isVideoShare() && !TextUtils.isEmpty(info.getExtra().getStickerId())
                && !TextUtils.isEmpty(info.getExtra().getCutTemplateId())) {
            reportErrorCode(8);
            return true;
        }
        return false;
    }
}
