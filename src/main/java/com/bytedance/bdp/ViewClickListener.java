/*
 * Click handler that dismisses the owner dialog host and then notifies it of a change, in that
 * order.
 */
package com.bytedance.bdp;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final DialogHost owner;

    ViewClickListener(DialogHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
        owner.notifyChanged();
    }
}
