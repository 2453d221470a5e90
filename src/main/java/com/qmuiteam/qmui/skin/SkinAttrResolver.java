package com.qmuiteam.qmui.skin;

import android.content.res.Resources;

/**
 * Resolves a skin attribute value against the given theme.
 */
public interface SkinAttrResolver {
    /**
     * mappedRes is looked up in theme, and the boolean result is returned.
     */
    boolean resolve(int mappedRes, Resources.Theme theme);
}
