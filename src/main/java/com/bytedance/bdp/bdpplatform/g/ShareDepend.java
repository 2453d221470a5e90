/*
 * Host hook for sharing: showing a custom share panel, sharing a ShareInfoModel with a
 * ShareCallback, and taking the activity result of a share. Both share and
 * handleActivityShareResult return a boolean to the caller.
 */
package com.bytedance.bdp.bdpplatform.g;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bytedance.bdp.bdpplatform.e.ShareCallback;
import com.tt.option.share.ShareDialogParam;
import com.tt.option.share.ShareInfoModel;

public interface ShareDepend {
    
    /**
     * 展示自定义分享面板
     */
    void showShareDialog(@NonNull Activity activity, ShareDialogParam param);

    /**
     * 分享
     */
    boolean share(@NonNull Activity activity, ShareInfoModel param, ShareCallback callback);

    /**
     * 处理分享结果
     */
    @NonNull
    boolean handleActivityShareResult(int requestCode, int resultCode, Intent data);
}
