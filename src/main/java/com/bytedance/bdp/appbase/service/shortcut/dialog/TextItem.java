/*
 * An immutable text line built through Builder, whose build() copies the current fields, so one
 * builder can make several items. ShortcutDialog reads the package-private fields when it lays out
 * the dialog.
 */
package com.bytedance.bdp.appbase.service.shortcut.dialog;

import androidx.annotation.Nullable;

/**
 * One line of text in a shortcut dialog. A line with a click listener hands its text to the
 * listener when tapped.
 */
public final class TextItem {
    @Nullable
    final CharSequence text;
    final int textColor;
    final float textSize;
    /**
     * Can only be set from this package, because Builder.setBold is package-private; DialogConfig
     * uses it for titles.
     */
    final boolean bold;
    @Nullable
    final ShortcutDialog.TutorialListener clickListener;

    private TextItem(Builder builder) {
        this.text = builder.text;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.bold = builder.bold;
        this.clickListener = builder.clickListener;
    }

    /** Colour 0 and size 0 keep the text view's own. */
    public static final class Builder {
        private CharSequence text;
        /**
         * Unset fields stay at Java defaults: null text, colour 0, size 0f, not bold and no
         * listener.
         */
        private int textColor;
        private float textSize;
        private boolean bold;
        private ShortcutDialog.TutorialListener clickListener;

        public Builder setText(@Nullable CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        /** In pixels. */
        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        Builder setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        /**
         * When set, ShortcutDialog makes the line's TextView clickable; on a button item it is
         * replaced by the button's own click handling.
         */
        public Builder setClickListener(@Nullable ShortcutDialog.TutorialListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public TextItem build() {
            return new TextItem(this);
        }
    }
}
