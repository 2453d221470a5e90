/*
 * On release, builds app info from the host's meta info and launch info and stores it on the
 * activity, replacing any earlier value.
 */
package com.tt.miniapp.feedback.entrance;

import com.bytedance.bdp.Releasable;
import com.tt.miniapp.manager.AppInfoManager;

/**
 * 根据宿主数据生成应用信息
 */
class FAQActivityInitCallback implements Releasable {

    final FAQActivity activity;

    FAQActivityInitCallback(FAQActivity faqActivity) {
        activity = faqActivity;
    }

    @Override
    public void release() {
        activity.appInfo = AppInfoManager.buildAppInfo(activity.host.getMetaInfo(), activity.host.getLaunchInfo());
    }
}
