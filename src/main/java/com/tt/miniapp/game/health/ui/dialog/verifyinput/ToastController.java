/*
 * Holds the toast view, its text view, a 100 ms fade-in, a 100 ms fade-out and a runnable that
 * starts the fade-out. All of them sit in package-private fields that ToastShowTask reads to show
 * the toast and to schedule its hiding.
 */
package com.tt.miniapp.game.health.ui.dialog.verifyinput;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.bdp.AntiAddictionTracker;
import com.tt.minigame.R;

public class ToastController {

    View toastLayout;
    TextView toastText;
    Animation showAnimation;
    Animation hideAnimation;
    Runnable autoHideTask;

    public ToastController(@NonNull View root) {
        toastLayout = root.findViewById(R.id.ll_toast);
        toastText = root.findViewById(R.id.tv_toast);
        showAnimation = new AlphaAnimation(0, 1f);
        showAnimation.setDuration(100);
        showAnimation.setFillAfter(true);
        showAnimation.setAnimationListener(new AntiAddictionTracker.SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                View toast = toastLayout;
                if (toast == null) return;
                // The view is made visible at the start so the fade-in can be seen after a
                // fade-out has left it INVISIBLE.
                toast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View toast = toastLayout;
                if (toast == null) return;
                // Clearing the finished animation drops the filled-after alpha and leaves the view
                // at its own full alpha.
                toast.clearAnimation();
            }
        });

        hideAnimation = new AlphaAnimation(1f, 0);
        hideAnimation.setDuration(100);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new AntiAddictionTracker.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                View toast = toastLayout;
                if (toast == null) return;
                toast.clearAnimation();
                // INVISIBLE rather than GONE, so the toast keeps its layout space between shows.
                toast.setVisibility(View.INVISIBLE);
            }
        });

        autoHideTask = new Runnable() {
            @Override
            public void run() {
                View toast = toastLayout;
                if (toast == null) return;
                // Any running fade-in is stopped first so the two alpha animations never overlap.
                toast.clearAnimation();
                toast.startAnimation(hideAnimation);
            }
        };
    }

}
