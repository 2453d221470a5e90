/*
 * Click listener that first dismisses its owning popup controller and then tells that controller
 * about the click.
 */
package com.bytedance.bdp;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final PopupController owner;

    ActionClickListener(PopupController popupController) {
        owner = popupController;
    }

    @Override
     public void onClick( View view) {
        owner.dismiss();
        owner.notifyClick();
    }
}
