/*
 * Callback that applies a skin to one view using a tag resource and a theme.
 */
package com.qmuiteam.qmui.skin;

import android.content.res.Resources;
import android.view.View;

public interface ViewSkinApplier {
    void apply(View v, QMUISkinManager registry, int tagRes, Resources.Theme theme);
}
