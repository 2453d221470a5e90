/*
 * Loading indicator that spins its wrapped drawable. It animates the RotateDrawable level from 0
 * to 10000 with a linear interpolator, which sweeps the rotation from the from degrees to the to
 * degrees. startAnimation reconfigures and restarts the single animator, and stopAnimation cancels
 * it.
 */
package com.bytedance.bdp;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 加载动画 Drawable
 */
public class LoadingDrawable extends RotateDrawable {

  private ObjectAnimator animator;

  public LoadingDrawable(Drawable.Callback callback, @NonNull Drawable drawable) {
    setCallback(callback);
    animator = ObjectAnimator.ofInt(this, "level", 0, 10000);
    animator.setInterpolator(new LinearInterpolator());
    setDrawable(drawable);
  }

  public void startAnimation(float fromDegrees, float toDegrees, long duration, int repeatMode, int repeatCount) {
    // Cancelling first lets a call made while the animation is running restart it with the new
    // range, duration and repeat settings.
    animator.cancel();
    setFromDegrees(fromDegrees);
    setToDegrees(toDegrees);
    animator.setDuration(duration);
    animator.setRepeatMode(repeatMode);
    animator.setRepeatCount(repeatCount);
    animator.start();
  }

  public boolean isAnimating() {
    return animator.isRunning();
  }

  public void stopAnimation() {
    animator.cancel();
  }

  @Override
  public void draw(Canvas canvas) {
    if (getDrawable() != null) {
      super.draw(canvas);
    }
  }

  @Override
  public void setDrawable(@NonNull Drawable d) {
    super.setDrawable(d);
  }
}
