/*
 * Receives the outcome of a share: success with its model, a failure reason, or an exception.
 */
package com.bytedance.bdp;

import com.tt.option.share.ShareInfoModel;

public interface ShareCallback {

    //分享成功
    void onSuccess(ShareInfoModel shareModel);

    //分享失败
    void onFail(String reason);

    //分享出错
    void onError(Exception e);

}
