/*
 * Service contract for reading user info and for binding to an Activity with an ExtensionPoint
 * callback.
 */
package com.bytedance.bdp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.bdp.userinfo.UserInfo2;

public interface ActivityUserInfoProvider extends BaseServiceMarker {
    UserInfo2 getUserInfo();

    void attachToActivity(@NonNull final Activity activity, final ExtensionPoint callback);
}
