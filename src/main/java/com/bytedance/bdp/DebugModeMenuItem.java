/*
 * Builds the engineering-mode entry of the more menu: a MenuItemView with an icon and a label that
 * opens the project settings screen and closes the menu dialog. The entry is shown only in the
 * local test environment.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tt.miniapp.R;
import com.tt.miniapp.settings.ProjectSettingsActivity;
import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.util.ResourceUtil;

public class DebugModeMenuItem extends BaseMenuItem {
    private MenuItemView menuItem;

    public DebugModeMenuItem(final Activity activity) {
        menuItem = new MenuItemView(activity);
        menuItem.setIcon(activity.getDrawable(R.drawable.microapp_m_icon_project_mode_menu_item));
        menuItem.setLabel(activity.getString(R.string.microapp_m_debug_mode));
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BdpCommonUtils.reportEvent("mp_engineering_mode_click");
                Intent intent = new Intent(ProjectSettingsActivity.createIntent(activity));
                activity.startActivity(intent);
                activity.overridePendingTransition(ResourceUtil.getEnterAnim(),
                        com.tt.miniapphost.R.anim.microapp_i_stay_out);
                MoreMenuDialog.getInstance(activity).dismiss();
            }
        });
        // Uses GONE rather than INVISIBLE, so outside the local test environment the item takes no
        // space in the menu.
        if (BdpCommonUtils.isLocalTestEnv()) {
            menuItem.setVisibility(View.VISIBLE);
        } else {
            menuItem.setVisibility(View.GONE);
        }

    }

    @Override
    public MenuItemView getMenuItem() {
        return menuItem;
    }

    @Override
    public final String getMenuKey() {
        return "project_mode";
    }
}
