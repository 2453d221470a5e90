/*
 * Contract that maps an item list to its filtered list.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.ListItem;

import java.util.List;

public interface ItemFilter
{
    List<ListItem> filterItems( List<ListItem> originalList );
}
