/*
 * Builds the feedback-and-help menu entry. A click reports the tap, closes the more menu, opens
 * FAQActivity with the host's enter animation, and shows the FAQ screen with a stay-out exit
 * animation. The entry is hidden only when a config exists and asks to hide it.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.view.View;

import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.FAQActivity;
import com.tt.miniapp.titlemenu.view.MenuItemView;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.util.ResourceUtil;

/**
 * Menu entry "feedback and help": opens the app's feedback screen; hidden when the host asks for
 * no feedback menu.
 */
public class FeedbackMenuItem extends BaseMenuItem {
    private final MenuItemView menuItem;

    public FeedbackMenuItem(final Activity activity) {
        menuItem = new MenuItemView(activity);
        menuItem.setIcon(activity.getDrawable(R.drawable.microapp_m_icon_feedback_helper_menu_item));
        menuItem.setLabel(activity.getString(R.string.microapp_m_feedback_title));
        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BdpCommonUtils.reportEvent("mp_feedback_btn_click");
                MoreMenuDialog.getInstance(activity).dismiss();
                // The menu is dismissed before the new screen starts, so it is not left open
                // behind the FAQ screen.
                activity.startActivity(new android.content.Intent(activity, FAQActivity.class));
                activity.overridePendingTransition(ResourceUtil.getOpenEnterAnim(), com.tt.miniapphost.R.anim.microapp_i_stay_out);
            }
        });
        // A null config leaves the entry visible.
        boolean hidden = AppbrandContext.getInst().getConfig() != null && AppbrandContext.getInst().getConfig().isHideFeedbackMenu();
        menuItem.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public MenuItemView getMenuItem() {
        return menuItem;
    }

    @Override
    public String getMenuKey() {
        // This fixed key is the entry's identity and stays the same whether the entry is visible
        // or not.
        return "feedback_and_helper";
    }
}
