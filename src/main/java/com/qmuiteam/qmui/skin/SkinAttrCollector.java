package com.qmuiteam.qmui.skin;

import android.content.res.Resources;

import androidx.collection.SimpleArrayMap;

/**
 * Fills the given map with skin attributes for the given theme.
 */
public interface SkinAttrCollector {
    /**
     * Entries are written into the attrs map supplied by the caller.
     */
    void collect(QMUISkinManager registry, int mappedRes, Resources.Theme theme, SimpleArrayMap<String, Integer> attrs);
}
