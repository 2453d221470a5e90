package com.bytedance.bdp;

/**
 * An entry of the app's more-menu: its view and the key it is listed under.
 */
public abstract class BaseMenuItem {
    public abstract MenuItemView getMenuItem();

    public abstract String getMenuKey();
}
