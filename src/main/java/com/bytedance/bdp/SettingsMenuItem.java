/*
 * Provides the "settings" entry of the more-menu as a MenuItemView. The constructor sets its icon,
 * label, click behaviour and visibility, and getMenuItem, getMenuKey and getClickListener expose
 * the results. A click reports an event, dismisses the menu dialog and opens the permission
 * setting screen. The constructor also hands a task to the default thread pool that queries the
 * subscribe message service.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.View;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.R;
import com.tt.miniapp.permission.PermissionSettingActivity;
import com.tt.miniapp.subscribe.SubscribeMsgService;
import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.util.ResourceUtil;

public class SettingsMenuItem extends BaseMenuItem {
    private MenuItemView menuItem;

    private View.OnClickListener clickListener;


    public SettingsMenuItem(final Activity hostActivity) {

        menuItem = new MenuItemView(hostActivity);

        menuItem.setIcon(hostActivity.getDrawable(R.drawable.microapp_m_icon_settings_menu_item));
        menuItem.setLabel(hostActivity.getString(R.string.microapp_m_settings));

        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BdpCommonUtils.reportEvent("mp_settings_btn_click");
                MoreMenuDialog.getInstance(hostActivity).dismiss();
                hostActivity.startActivityForResult(PermissionSettingActivity.createIntent(hostActivity), 5);
                hostActivity.overridePendingTransition(ResourceUtil.getOpenAnim(), com.tt.miniapphost.R.anim.microapp_i_stay_out);
            }
        };
        menuItem.setOnClickListener(clickListener);

        HostDependManager.getInst().isSettingsVisited();
        // getMenuItem returns menuItem, so this call works only after the assignment above.
        getMenuItem().setVisibility(View.VISIBLE);

        // The Releasable is passed to ThreadUtils2.execute with the default pool. Its body looks
        // up SubscribeMsgService and calls isMainSwitchOn only if the service exists.
        ThreadUtils2.execute(new Releasable() {
            @Override
            public void release() {
                SubscribeMsgService subscribeMsgService =
                        AppbrandApplicationImpl.getInstance().getService(SubscribeMsgService.class);

                if (null != subscribeMsgService) {
                    subscribeMsgService.isMainSwitchOn();
                }
            }
        }, ThreadPools.getDefault());
    }

    @Override
    public final MenuItemView getMenuItem() {
        return menuItem;
    }

    @Override
    public final String getMenuKey() {
        return "settings";
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
