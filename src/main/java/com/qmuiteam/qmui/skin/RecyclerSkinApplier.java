/*
 * Callback that skins a RecyclerView, given the skin manager, a resource id and the theme to
 * apply.
 */
package com.qmuiteam.qmui.skin;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerSkinApplier {
    void apply(
            @NonNull RecyclerView rv,
            @NonNull QMUISkinManager registry,
            int trunkResId,
            @NonNull Resources.Theme theme);
}
