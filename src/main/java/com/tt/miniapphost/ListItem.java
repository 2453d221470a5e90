/*
 * Menu entry contract; SHARE is the only type defined.
 */
package com.tt.miniapphost;

/**
 * An entry of the app's more-menu list; its type tells the built-in entries apart.
 */
public interface ListItem {
    ItemType getItemType();

    enum ItemType {
        SHARE
    }
}
