/*
 * Lays out in code a white bar with an EditText on the start side and a confirm label pinned to
 * the end. Both are centred vertically and padded by 8 dp. Callers reach the two views through the
 * getters or the public field. The two public flags are not read or written here.
 */
package com.tt.miniapp.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tt.miniapp.R;

/**
 * The text input bar a game shows over the keyboard: the text field and a confirm button at its
 * end. needShow / showRequested say a show was asked and not yet done.
 */
public class KeyboardInputView extends RelativeLayout {
    public final EditText editText;
    private final TextView confirmTextView;
    public boolean needShow;
    public boolean showRequested;

    public KeyboardInputView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // 8 dp converted to pixels for this screen, for example 16 px at density 2. It pads the
        // bar and sets the gap before the label.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        confirmTextView = new TextView(context);
        // The generated id lets the text field's START_OF rule refer to the label.
        confirmTextView.setId(View.generateViewId());
        confirmTextView.setText(R.string.microapp_m_keyboard_done);
        confirmTextView.setGravity(Gravity.CENTER);
        confirmTextView.setPadding(padding, 0, 0, 0);
        LayoutParams confirmParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        confirmParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        confirmParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(confirmTextView, confirmParams);

        editText = new EditText(context);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The field matches the parent's width but ends at the label's start, so it takes all the
        // width the label leaves free.
        editParams.addRule(RelativeLayout.START_OF, confirmTextView.getId());
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(editText, editParams);
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }
}
