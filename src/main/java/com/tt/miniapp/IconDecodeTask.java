/*
 * Decodes the mini app's icon into a Bitmap as a task function, returning null when the entity has
 * no icon, no bytes come back, or loading throws; the result is typed Object, so a consumer must
 * cast it back to Bitmap.
 */
package com.tt.miniapp;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdp.TaskFunction;
import com.tt.miniapp.util.IconUtil;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.entity.AppInfoEntity;

class IconDecodeTask implements TaskFunction<Object> {

    final /*package*/ AppInfoEntity appInfo;

    /*package*/ IconDecodeTask(BaseActivityProxy activityProxy, AppInfoEntity appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public Object execute() {
        if (!TextUtils.isEmpty(appInfo.icon)) {
            try {
                byte[] bytes = IconUtil.getIconBytes(appInfo.icon);
                // Null or empty byte arrays skip decoding, and decodeByteArray itself returns null
                // for bytes that are not a decodable image, so null can still reach the caller.
                if (bytes != null && bytes.length > 0) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception e) {
                AppBrandLogger.logStackTrace(
                        Log.ERROR, "BaseActivityProxy", e.getStackTrace());
            }
        }
        return null;
    }

}
