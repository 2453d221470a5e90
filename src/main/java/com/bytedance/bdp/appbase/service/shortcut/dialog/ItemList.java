/*
 * Holds the body lines and the layout flags that ShortcutDialog reads directly. The list is
 * stored, not copied, so lines added before the dialog is created still appear.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The body of a shortcut dialog: text lines one under the other, laid out with the given gravity;
 * a scrollable list scrolls when it is taller than the dialog allows.
 */
public final class ItemList {
    @NonNull
    final List<TextItem> items;
    final boolean scrollable;
    final int gravity;

    public ItemList(@NonNull List<TextItem> items, boolean scrollable, int gravity) {
        this.items = items;
        this.scrollable = scrollable;
        this.gravity = gravity;
    }
}
