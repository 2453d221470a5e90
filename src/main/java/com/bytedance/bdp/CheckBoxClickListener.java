/*
 * Forwards a click on another view to the wrapped CheckBox through performClick, so the box
 * toggles and runs its own listeners.
 */
package com.bytedance.bdp;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final CheckBox checkBox;

    CheckBoxClickListener(final PermissionHost host, final CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.performClick();
    }
}
