/*
 * Builds the more-menu entry that adds a shortcut for the running mini app. The view takes its
 * icon and label from resources and is hidden when the init params name no shortcut class.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapp.R;
import com.tt.miniapp.titlemenu.view.MenuItemView;

public class ShortcutMenuItem extends BaseMenuItem {

    private MenuItemView menuItem;

    public ShortcutMenuItem(Activity activity) {

        menuItem = new MenuItemView(activity);
        menuItem.setIcon(activity.getDrawable(R.drawable.microapp_m_icon_shortcut_menu_item));
        menuItem.setLabel(activity.getString(R.string.microapp_m_add_short_cut));

        menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed first; then the shortcut service is fetched from the
                // mini-app context and asked to add a shortcut with its current data and no result
                // callback.
                MoreMenuDialog.getInstance(activity).dismiss();
                ShortcutService shortCutManager = AppbrandApplicationImpl.getInstance().getMiniAppContext().getService(ShortcutService.class);
                RequestConfig requestConfig = new RequestConfig(2, shortCutManager.getShortcutData());
                shortCutManager.tryToAddShortcut(requestConfig, null);
            }
        });

        // Visibility is decided once at construction, so a later change to the shortcut class name
        // does not affect an existing item.
        if (TextUtils.isEmpty(AppbrandContext.getInstance().getInitParams().getShortcutClassName())) {
            menuItem.setVisibility(View.GONE);
        } else {
            menuItem.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public MenuItemView getMenuItem() {
        return menuItem;
    }

    @Override
    public final String getMenuKey() {
        return "generate_shortcut";
    }
}
