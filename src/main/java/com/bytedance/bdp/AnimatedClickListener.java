/*
 * Click handler for a ModalDialog: it calls the owner's cancel listener, if one is set, and then
 * starts the owner's hide animator.
 */
package com.bytedance.bdp;

import android.view.View;

class AnimatedClickListener implements View.OnClickListener {

    final ModalDialog owner;
    AnimatedClickListener(ModalDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.cancelListener != null) {
            this.owner.cancelListener.onCancel();
        }
        // 隐藏
        this.owner.hideAnimator.start();

    }

}
