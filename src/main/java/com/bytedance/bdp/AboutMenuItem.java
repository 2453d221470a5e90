/*
 * Builds the "about" entry of a menu. The constructor creates one MenuItemView with an icon, a
 * label and a click handler, and the two getters give that view and the key "about" to
 * BaseMenuItem's callers. A click reports an event and closes the dialog from
 * MoreMenuDialog.getInstance. It then tells the host and opens AboutActivity, adding the current
 * app id when the host knows one.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tt.miniapp.R;
import com.tt.miniapp.about.AboutActivity;
import com.tt.miniapp.debug.DebugHelper;
import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.HostInstanceHolder;
import com.tt.miniapphost.util.ResourceUtil;

public class AboutMenuItem extends BaseMenuItem {
    /**
     * Created once in the constructor, so getMenuItem returns this same view on every call.
     */
    private MenuItemView menuItemView;

    public AboutMenuItem(final Activity activity) {
        menuItemView = new MenuItemView(activity);
        menuItemView.setIcon(activity.getDrawable(R.drawable.microapp_m_icon_about_menu_item));
        menuItemView.setLabel(activity.getString(R.string.microapp_m_about));
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BdpCommonUtils.reportEvent("mp_about_btn_click");
                // The dialog is found through the activity passed to the constructor, and it is
                // dismissed before the new activity is started.
                MoreMenuDialog.getInstance(activity).dismiss();
                HostDependManager.getInstance().onShowAbout(activity);
                Intent intent = new Intent(activity, AboutActivity.class);
                // The appid extra is added only when the host holds app info; otherwise
                // AboutActivity gets the intent without it.
                if (HostInstanceHolder.getInstance().getAppInfo() != null) {
                    intent.putExtra("appid", HostInstanceHolder.getInstance().getAppInfo().appId);
                }
                DebugHelper.prepareIntent(activity, intent);
                activity.startActivity(intent);
                // This must run right after startActivity, as Android requires. The enter
                // animation comes from ResourceUtil, and the current screen leaves with
                // microapp_i_stay_out.
                activity.overridePendingTransition(ResourceUtil.getOpenEnterAnim(), com.tt.miniapphost.R.anim.microapp_i_stay_out);
            }
        });
    }

    @Override
    public final MenuItemView getMenuItem() {
        return menuItemView;
    }

    @Override
    public final String getMenuKey() {
        return "about";
    }
}
