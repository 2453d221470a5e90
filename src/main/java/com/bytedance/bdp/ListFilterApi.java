/*
 * Pass-through ItemFilter: filterItems returns the given list itself unchanged, and createDelegate
 * supplies no delegate.
 */
package com.bytedance.bdp;

import com.tt.miniapphost.ListItem;

import java.util.List;

public class ListFilterApi extends BaseInfo implements ItemFilter {
    @Override
    protected Object createDelegate() {
        return null;
    }

    @Override
    public List<ListItem> filterItems(List<ListItem> inputList) {
        return inputList;
    }
}
