/*
 * Wraps one TextItem, which ShortcutDialog reads through the package-private item field.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import androidx.annotation.NonNull;

/**
 * A dialog part made of one text line: the title or a button.
 */
public final class SingleTextItem {
    @NonNull
    final TextItem item;

    public SingleTextItem(@NonNull TextItem item) {
        this.item = item;
    }
}
