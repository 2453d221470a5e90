package com.bytedance.bdp;

import java.util.List;

/**
 * Pass-through filter that returns the input list unchanged; create yields null.
 */
public class ListFilterApi implements BaseProvider, ItemFilter {
    @Override
    protected Object create() {
        return null;
    }

    @Override
    public List<ListItem> filterItems(List<ListItem> inputList) {
        return inputList;
    }
}
