/*
 * Handles the login outcomes raised during the favorite guide flow for one FavoriteGuideWidget.
 * Only two outcomes act: unsupported login opens the host favorites page, and successful login
 * finishes the add through FavoriteDismissTask. Every other callback is deliberately a no-op.
 */
package com.tt.miniapp.favorite;

import com.bytedance.bdp.BdpCommonUtils;
import com.bytedance.bdp.FavoriteSchemaInfo;
import com.bytedance.bdp.HostDependManager;
import com.bytedance.bdp.LoadingDialogProvider;
import com.bytedance.bdp.ThreadPools;
import com.bytedance.bdp.ThreadUtils2;
import com.bytedance.bdp.g3.registry.PluginManager;
import com.tt.miniapp.manager.AppInfoManager;

/**
 * 收藏引导中登录流程的回调
 */
class FavoriteLoginListenerImpl implements AppInfoManager.FavoriteLoginListener {
    final FavoriteGuideWidget widget;

    FavoriteLoginListenerImpl(FavoriteGuideWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onLoginUnSupport() {
        // The pending-login flag is cleared first, because no login will follow when the host
        // cannot log in.
        BdpCommonUtils.setFavoriteLoginPending(false);
        FavoriteSchemaInfo hostInfo = HostDependManager.getInst().getSchemaInfo(widget.host.getActivity());
        String schema;
        // The widget's host mode decides between the secondary and the regular host favorites
        // schema.
        if (widget.host.isSecondaryMode()) {
            schema = hostInfo.getSecondaryFavoriteSchema();
        } else {
            schema = hostInfo.getFavoriteSchema();
        }
        com.tt.miniapp.util.MiniAppUtils.openSchema(widget.host.getActivity(), schema, null, null);
    }

    @Override
    public void onLoginSuccess() {
        // FavoriteDismissTask is submitted to the default pool. Its release adds the app to the
        // favorites and posts dismissAll only when that add reports success.
        ThreadUtils2.submit(new FavoriteDismissTask(widget), ThreadPools.getDefault(), true);
    }

    @Override
    public void onLoginFail() {
        // do nothing
    }

    @Override
    public void onLoginWhenBackground() {
        // do nothing
    }

    @Override
    public void onTriggerHostClientLogin(String errMsg) {
        // do nothing
    }
}
