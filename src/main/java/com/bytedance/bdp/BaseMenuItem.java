/*
 * Pairs the view drawn for a menu entry with the string key that names it.
 */
package com.bytedance.bdp;

import com.tt.miniapp.titlemenu.view.MenuItemView;

/**
 * An entry of the app's more-menu: its view and the key it is listed under.
 */
public abstract class BaseMenuItem {
    public abstract MenuItemView getMenuItem();

    public abstract String getMenuKey();
}
