/*
 * Answers cross-process getUserInfo requests by reading the current user from the platform's login
 * dependency. The user's fields are packed into a CrossProcessDataEntity. The incoming entity is
 * ignored. Null is returned when no login dependency is configured or when it returns no user
 * info.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdp.userinfo.UserInfo2;
import com.bytedance.bdp.bdpplatform.AppbrandManager;
import com.bytedance.bdp.bdpplatform.g.LoginDepend;
import com.tt.miniapphost.process.data.CrossProcessDataEntity;

public class GetUserInfoProvider implements CrossProcessHandler {

    @Override
    public CrossProcessDataEntity process(@Nullable CrossProcessDataEntity crossProcessEntity) {
        LoginDepend loginDependProviderService = AppbrandManager.getInstance().getConfig().getLoginDepend();
        if (loginDependProviderService == null) {
            return null;
        }
        UserInfo2 userInfo = loginDependProviderService.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // Logs the whole user object through the debug logger.
        BdpCommonUtils.logDebug("", "主进程内获取到的用户数据数据是：" + userInfo);

        // These keys are what the receiving side reads. Note that "sec_uid" uses snake case while
        // the other keys use camel case, and the loggedIn flag is sent as "isLogin".
        return new CrossProcessDataEntity.Builder()
            .put("avatarUrl", userInfo.avatarUrl)
            .put("nickName", userInfo.nickName)
            .put("gender", userInfo.gender)
            .put("language", userInfo.language)
            .put("country", userInfo.country)
            .put("isLogin", userInfo.loggedIn)
            .put("userId", userInfo.userId)
            .put("sec_uid", userInfo.secUid)
            .put("sessionId", userInfo.sessionId)
            .build();
    }

    @NonNull
    @Override
    public String getType() {
        return "getUserInfo";
    }

}
