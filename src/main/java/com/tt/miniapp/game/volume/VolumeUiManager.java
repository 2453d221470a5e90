/*
 * Shows, auto-hides and redraws the volume panel inside the overlay container that
 * VolumeController supplies. Volume-key changes fade the container in and schedule hideRunnable,
 * which hides it 2000 ms after the latest touch or key change; a tap on the container outside the
 * panel hides it at once. A view tag keyed by volumeLayoutRes marks an animation in progress (true
 * while showing, false while hiding). ShowEndRunnable or HideEndRunnable, posted for the
 * animation's duration, clears it through finishHide. Animations and end runnables are built once
 * and cached in further view tags.
 */
package com.tt.miniapp.game.volume;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.bdp.ThreadUtils2;
import com.tt.minigame.R;
import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapphost.AppBrandLogger;

/**
 * @Description: 音量控件管理器
 */
class VolumeUiManager {

    static final String TAG = "_Volume_UI.Mgr";

    static final int volumeLayoutRes = R.layout.microapp_m_layout_volume_ctrl;


    /**
     * Resource ids serve as view-tag keys because View.setTag(int, Object) needs keys from app
     * resources. Here musicAnimTag and musicRunnableTag hold the fade-out, and callAnimTag and
     * callRunnableTag hold the fade-in.
     */
    private static final int callAnimTag = R.string.microapp_g_volume_call;
    private static final int callRunnableTag = R.drawable.microapp_g_volume_call;
    private static final int musicAnimTag = R.string.microapp_g_volume_music;
    private static final int musicRunnableTag = R.drawable.microapp_g_volume_music;

    private Handler handler;

    /**内容容器
     *
     */
    private FrameLayout container;

    private Runnable hideRunnable;
    /**
     * 显示音量的控件。
     */


    @NonNull private VolumeLayout volumeLayout;

    /**数据访问器。
     *
     */
    VolumeData volumeControl;

    /**
     * Uptime of the last panel touch or key change; hideRunnable measures its 2000 ms delay from
     * here.
     */
    long lastTouchTime;

    /**
     *
     * @param container {@link #container}
     */
    @SuppressLint("ClickableViewAccessibility")
    VolumeUiManager(@NonNull VolumeData _volumeControl, @NonNull FrameLayout container) {
        volumeControl = _volumeControl;
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppBrandLogger.info(TAG, "on Parent Touch: " +event);
                // ACTION_DOWN reaches this listener only when the panel did not take it, so it
                // means a tap outside the panel. Other actions just push back the auto-hide.
                // Returning false leaves the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideView(VolumeUiManager.this, container);
                    AppBrandLogger.info(TAG, "VOL_UI_HIDE: manual");
                } else {
                    lastTouchTime = SystemClock.uptimeMillis();
                }
                return false;
            }
        });

        volumeLayout = createVolumeLayout(container);
        volumeLayout.setInterceptTouchListener(new VolumeLayout.InterceptTouchListener() {
            @Override
            public boolean interceptTouch(MotionEvent event) {
                AppBrandLogger.info(TAG, "on Panel Touch: " + event);
                // Touches on the panel count as activity and postpone the auto-hide.
                lastTouchTime = SystemClock.uptimeMillis();
                // swallow touches while a show/hide animation is running
                return null != container.getTag(volumeLayoutRes);
            }
        });
        if (null != this.container) {
            ViewParent p = this.container.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(this.container);
            }
        }
        this.container = container;

        if (null == hideRunnable || null == handler) {
            // Prefers the app's main handler and falls back to one on the main looper, so
            // hideRunnable runs on the UI thread.
            handler = AppbrandApplicationImpl.getInst().getMainHandler();
            if (null == handler) {
                handler = new Handler(Looper.getMainLooper());
            }
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (null == VolumeUiManager.this.container) {
                        AppBrandLogger.info(TAG, "HideRun: not visible");
                        return;
                    }
                    // A detached or invisible container ends the cycle without reposting; the next
                    // showVolumeUi schedules a new one.
                    if (!VolumeUiManager.this.container.isAttachedToWindow() ||
                            VolumeUiManager.this.container.getVisibility() != View.VISIBLE) {
                        AppBrandLogger.info(TAG, "HideRun: not visible");
                        return;
                    }

                    long curTime = SystemClock.uptimeMillis();
                    long hideTime = lastTouchTime + 2000L;

                    // Recent activity reposts the check for the remaining time. Example: last
                    // touch at 10000 ms and now 11500 ms gives a hideTime of 12000 and a delay of
                    // 500.
                    if (curTime < hideTime) {
                        long time = hideTime - curTime;
                        time = time >= 0 ? Math.min(time, 2000L) : 0;
                        handler.postDelayed(hideRunnable, time);
                        AppBrandLogger.info(TAG, "HideRun: correct delay=", time);
                        return;
                    }
                    hideView(VolumeUiManager.this, VolumeUiManager.this.container);
                    AppBrandLogger.info(TAG, "VOL_UI_HIDE: auto");
                }
            };
        } else {
            handler.removeCallbacks(hideRunnable);
        }
    }



    /**
     * 创建音量显示及控制控件对象。
     * @param parent view's parent for layout.
     */
    private VolumeLayout createVolumeLayout(@NonNull FrameLayout parent) {
        // The helper builds the panel inside parent, reads levels from volumeControl, and gets a
        // VolumeCallbackOwner tied to this manager as its listener.
        return VolumeViewHelper.createVolumeView(volumeControl, parent, new VolumeCallbackOwner(this));
    }

    /** The volume view's listener: it changes the volumes of this manager's control. */
    static final class VolumeCallbackOwner implements VolumeViewHelper.VolumeViewListener {
        final VolumeUiManager mHostManager;

        VolumeCallbackOwner(VolumeUiManager hostManager) {
            mHostManager = hostManager;
        }
    }

    static void finishHide(VolumeUiManager mgr, boolean show, View container) {
        // Clearing the tag ends the in-progress state, so touches reach the panel again and the
        // next show or hide can start. Only a hide leaves the container GONE.
        container.clearAnimation();
        container.setTag(volumeLayoutRes, null);
        if (!show) {
            container.setVisibility(View.GONE);
        }
    }




    private static void hideView(VolumeUiManager mgr, View v) {
        // Skips when an animation is already running or the view is not visible. The false tag
        // marks a hide in progress until HideEndRunnable clears it.
        if (null == v.getTag(volumeLayoutRes) && v.getVisibility() == View.VISIBLE) {
            v.setTag(volumeLayoutRes, false);
            v.clearAnimation();
            Object object = v.getTag(musicAnimTag);
            Animation anim;
            if (object instanceof Animation) {
                anim = (Animation) object;
                v.startAnimation(anim);
                object = v.getTag(musicRunnableTag);
            } else {
                // The first hide builds a 240 ms fade-out and its end runnable and caches both in
                // tags; later hides reuse them.
                anim = new AlphaAnimation(1f, 0f);
                anim.setDuration(240);
                // 速度曲线
                anim.setInterpolator(new PathInterpolator(0.39f, 0.575f, 0.565f, 1.00f));
                v.setTag(musicAnimTag, anim);
                object = new HideEndRunnable(mgr, v);
                v.setTag(musicRunnableTag, object);
                v.startAnimation(anim);
                object = v.getTag(musicRunnableTag);
            }

            // Posted for the same 240 ms as the animation, so the view goes GONE once the fade-out
            // ends.
            ThreadUtils2.runOnUIThread((Runnable) object, 240L);
        }
    }





    void showVolumeUi(int streamType, boolean callStream) {
        // Every key change resets the timer and redraws the panel. While the container is already
        // visible, the pending hideRunnable sees the newer time and waits longer.
        lastTouchTime = SystemClock.uptimeMillis();
        VolumeViewHelper.refreshVolumeView(volumeLayout, volumeControl, streamType, callStream);
        if (container.getVisibility() != View.VISIBLE) {
            FrameLayout v = container;
            if (null == v.getTag(volumeLayoutRes) && v.getVisibility() != View.VISIBLE) {
                // The true tag marks a fade-in in progress. The first show builds a 300 ms fade-in
                // and its runnable, and later shows reuse the cached ones.
                v.setTag(volumeLayoutRes, true);
                v.clearAnimation();
                Object object = v.getTag(callAnimTag);
                Animation anim;
                if (object instanceof Animation) {
                    anim = (Animation) object;
                    v.startAnimation(anim);
                    v.setVisibility(View.VISIBLE);
                    v.invalidate();
                    object = v.getTag(callRunnableTag);
                } else {
                    anim = new AlphaAnimation(0f, 1f);
                    anim.setDuration(300);
                    // 速度曲线
                    anim.setInterpolator(new DecelerateInterpolator(2.5f));
                    v.setTag(callAnimTag, anim);
                    object = new ShowEndRunnable(this, v);
                    v.setTag(callRunnableTag, object);
                    v.startAnimation(anim);
                    v.setVisibility(View.VISIBLE);
                    v.invalidate();
                    object = v.getTag(callRunnableTag);
                }

                // After 300 ms, ShowEndRunnable clears the in-progress tag and leaves the
                // container visible.
                ThreadUtils2.runOnUIThread((Runnable) object, 300L);
            }
            // Removing first keeps a single pending hide check.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 2000L);
            AppBrandLogger.info(TAG, "onVolumeChangedByKey: VOL_UI_SHOW");
        }
    }

    /**
     * Used for progress-based changes: redraws without touching visibility or the hide timer.
     */
    void keepVolumeUi(int streamType, boolean callStream) {
        AppBrandLogger.info(TAG, "onVolChangedByKeyEvent: VOL_UI_KEEP");
        VolumeViewHelper.refreshVolumeView(volumeLayout, volumeControl, streamType, callStream);
    }

    /**
     * Used after a system-volume resync; it also leaves visibility and timers as they are.
     */
    void refreshVolume(int streamType, boolean callStream) {
        AppBrandLogger.info(TAG, "refreshVolumeOnResume:");
        VolumeViewHelper.refreshVolumeView(volumeLayout, volumeControl, streamType, callStream);
    }


}
