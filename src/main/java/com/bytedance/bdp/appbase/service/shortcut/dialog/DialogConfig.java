/*
 * Bundles the parts of a shortcut dialog together with the Activity it is shown from, and offers
 * helpers that build styled title and body TextItems. The helpers convert fixed sp sizes to pixels
 * with the activity's display metrics, because TextItem sizes are applied as pixels.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * What a shortcut dialog shows: a title, the body lines and a left and a right button.
 */
public final class DialogConfig {
    private static final int TITLE_SIZE_SP = 17;
    private static final int CONTENT_SIZE_SP = 14;
    private static final int TITLE_COLOR = Color.parseColor("#222222");
    private static final int CONTENT_COLOR = Color.parseColor("#505050");

    /**
     * Package-private, so ShortcutDialog reads these fields directly; there are no getters.
     */
    @NonNull
    final SingleTextItem header;
    @NonNull
    final ItemList content;
    @NonNull
    final Activity activity;
    @NonNull
    final SingleTextItem left;
    @NonNull
    final SingleTextItem right;

    public DialogConfig(@NonNull SingleTextItem header, @NonNull ItemList content, @NonNull Activity activity,
                        @NonNull SingleTextItem left, @NonNull SingleTextItem right) {
        this.header = header;
        this.content = content;
        this.activity = activity;
        this.left = left;
        this.right = right;
    }

    private static float sp(Activity activity, int value) {
        // applyDimension scales by the display's sp factor; for example, 14 sp at 2.0 px per sp
        // gives 28 px. The result is a float and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    /** A bold title line. */
    @NonNull
    public static TextItem createTitleItem(@NonNull Activity activity, @NonNull String title) {
        return new TextItem.Builder().setText(title).setTextColor(TITLE_COLOR)
                .setTextSize(sp(activity, TITLE_SIZE_SP)).setBold(true).build();
    }

    /** One body line per text; the list can take more lines. */
    @NonNull
    public static List<TextItem> createContentItems(@NonNull Activity activity, @NonNull String[] texts) {
        // An empty array yields an empty list, which ItemList accepts as a body with no lines.
        List<TextItem> items = new ArrayList<>();
        for (String text : texts) {
            items.add(new TextItem.Builder().setText(text).setTextColor(CONTENT_COLOR)
                    .setTextSize(sp(activity, CONTENT_SIZE_SP)).build());
        }
        return items;
    }
}
