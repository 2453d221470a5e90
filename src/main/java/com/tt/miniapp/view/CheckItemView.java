/*
 * Builds in code a horizontal row holding a check box and a label, and exposes the box's checked
 * state as the row's own.
 */
package com.tt.miniapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * One line of the permission dialog: a check box and the name of what it grants. Tapping the
 * line toggles the box.
 */
public class CheckItemView extends LinearLayout {
    private final CheckBox checkBox;
    private final TextView nameView;

    public CheckItemView(Context context) {
        this(context, null);
    }

    public CheckItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        // Every row starts checked; callers clear it with setChecked.
        checkBox.setChecked(true);
        nameView = new TextView(context);
        addView(checkBox);
        addView(nameView);
        // A tap anywhere on the row outside the box flips the box. Taps on the box itself are
        // handled by the box, so one tap never toggles twice.
        setOnClickListener(v -> checkBox.toggle());
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}
