/*
 * Shows the owning controller's toast: it caps the width at 168 dp, replays the fade-in and
 * reschedules the auto-hide.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.view.View;

import com.tt.miniapphost.util.ResourceUtil;

class ToastShowTask implements Runnable {

    final ToastController owner;

    ToastShowTask(ToastController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View toast = owner.toastLayout;
        if (toast == null) return;
        int maxWidth = (int) ResourceUtil.dip2Px(toast.getContext(), 168f);
        if (toast.getMeasuredWidth() > maxWidth) {
            toast.getLayoutParams().width = maxWidth;
            toast.requestLayout();
        }
        toast.clearAnimation();
        toast.startAnimation(owner.showAnimation);
        toast.removeCallbacks(owner.autoHideTask);
        // Any pending hide is removed first, so each show restarts the countdown. The hide runs
        // 100 ms of fade-in plus 2500 ms, which is 2600 ms after this run.
        toast.postDelayed(owner.autoHideTask, owner.showAnimation.getDuration() + 2500);
    }

}
