/*
 * Adds an optional close button to a dialog. Once the base view exists, the button is set up only
 * if the layout has ib_close and bit 0x4 of the inherited flags is set. In that case it gets a
 * two-state icon, is made visible and dismisses the dialog when clicked.
 */
package com.tt.miniapp.game.health.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tt.miniapp.game.health.ui.AbsDialog;
import com.tt.minigame.R;

public class AbsCloseBtnDialog extends AbsDialog {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton closeBtn = view.findViewById(R.id.ib_close);
        // Without bit 0x4 the button keeps the layout's default visibility and gets no listener,
        // so it never dismisses anything.
        if (closeBtn == null || (flags & 0x4) == 0) {
            return;
        }
        Context context = view.getContext();
        // The same resource is loaded twice, so each state gets its own Drawable object with its
        // own filter.
        StateListDrawable stateListDrawable = new StateListDrawable();
        int  microapp_m_more_game_close = R.drawable.microapp_m_more_game_close;
        Drawable normal = context.getDrawable(microapp_m_more_game_close);
        if (normal != null) {
            // MULTIPLY with a black filter makes the icon black and scales its alpha by 0x33/0xFF,
            // about 20%. The pressed copy uses 0x66/0xFF, about 40%.
            normal.setColorFilter(0x33000000, PorterDuff.Mode.MULTIPLY);
            // The negated attribute matches whenever the view is not pressed. The two states
            // exclude each other, so the order they are added in does not change which one is
            // picked.
            stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, normal);
        }
        Drawable pressed = context.getDrawable(microapp_m_more_game_close);
        if (pressed != null) {
            pressed.setColorFilter(0x66000000, PorterDuff.Mode.MULTIPLY);
            stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        }
        closeBtn.setImageDrawable(stateListDrawable);
        closeBtn.setOnClickListener(this);
        closeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled here; subclasses send other ids up through super.
        if (R.id.ib_close == v.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
