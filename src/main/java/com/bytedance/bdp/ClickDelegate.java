/*
 * Click listener that, on each click, calls the presenter's performAction and then
 * onActionPerformed, in that order.
 */
package com.bytedance.bdp;

import android.view.View;

class ClickDelegate implements View.OnClickListener {

    final ClickPresenter presenter;

    ClickDelegate(ClickPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.performAction();
        presenter.onActionPerformed();
    }
}
