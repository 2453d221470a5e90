/*
 * Animates one Lynx UI, optionally starting from the pose of its bound snapshot view. With a
 * snapshot id, startAnimation copies the snapshot's transform onto the UI's view and moves that
 * view into the window root at the snapshot's position. It then schedules an AnimationRunnable and
 * registers an end callback under the animation's first name token. runCallback fires that
 * callback, which reinserts the view into its recorded parent slot and clears running.
 */
package com.bytedance.bdp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.UIGroup;
import com.lynx.tasm.utils.e_2;

import java.util.HashMap;

public class LynxAnimationHelper {
    private String groupName;
    private int index = 0;
    /**
     * parentGroup, index and uiGroup record where the view lived before the move, so the end
     * callback can reinsert it.
     */
    private ViewGroup parentGroup = null;
    private UIGroup uiGroup = null;
    private volatile boolean running = false;
    private volatile boolean paused = false;

    final LynxUI ui;
    /**
     * End callbacks are keyed by the first space-separated token of animationName, and each entry
     * is removed once it fires.
     */
    private HashMap<String, KeyframeSource.AnimationEndCallback> callbacks;
    String animationName;
    private String snapshotId;

    public void setSnapshotId(String snapshotId) {
        this.snapshotId = snapshotId;
        SnapshotManager.Provider.INSTANCE.bindSnapshot(ui, snapshotId);
    }

    public LynxAnimationHelper(LynxUI ui) {
        this.ui = ui;
        callbacks = new HashMap<>();
    }

    private boolean isBusy() {
        return running || paused;
    }

    /**
     * Does nothing for an unknown name, so a second call for the same name has no effect.
     */
    public void runCallback(String animationName) {
        KeyframeSource.AnimationEndCallback callback = callbacks.get(animationName);
        if(callback != null) {
            callback.onAnimationEnd(animationName);
            callbacks.remove(animationName);
        }
    }

    public void setAnimationName(String name) {
        this.animationName = name;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    private String targetName;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void startAnimation(final SnapshotManager.AnimationCallback callback) {
        // While the helper is busy, a new request is dropped rather than queued.
        if(!SnapshotManager.Provider.INSTANCE.isEnabled() || isBusy() || animationName == null) {
            return;
        }
        if (snapshotId != null) {
            // Cleared only by the end callback registered below, even when rootView is null and
            // nothing was scheduled.
            running = true;
            View targetView = SnapshotManager.Provider.INSTANCE.findSnapshotView(snapshotId, ui);
            final FrameLayout rootView = ui.x().g().s0();
            if (rootView != null) {
                final View selfView = ui.h0();
                if (targetView != null) {
                    selfView.setVisibility(targetView.getVisibility());
                    selfView.setAlpha(targetView.getAlpha());
                    selfView.setTranslationX(targetView.getTranslationX());
                    selfView.setTranslationY(targetView.getTranslationY());
                    selfView.setRotation(targetView.getRotation());
                    selfView.setRotationX(targetView.getRotationX());
                    selfView.setRotationY(targetView.getRotationY());
                    selfView.setScaleX(targetView.getScaleX());
                    selfView.setScaleY(targetView.getScaleY());
                    int w = targetView.getWidth();
                    int h = targetView.getHeight();
                    if (rootView.getRootView() instanceof ViewGroup) {
                        ViewGroup rootViewGroup = (ViewGroup) rootView.getRootView();
                        if (selfView.getParent() != null) {
                            parentGroup = (ViewGroup) selfView.getParent();
                            int parentCount = parentGroup.getChildCount();
                            // 记录在父容器中的位置，动画结束后按此位置放回
                            for (int i = 0; i < parentCount; i++) {
                                if (selfView == parentGroup.getChildAt(i)) {
                                    this.index = i;
                                    break;
                                }
                            }
                            // The view must leave its parent before it can be added to the window
                            // root.
                            parentGroup.removeView(selfView);
                            uiGroup = (UIGroup) ui.E();
                        }
                        // Sized like the snapshot and offset to its window location; e.g. a
                        // 200x100 snapshot at (40, 120) gives a 200x100 view with left and top
                        // margins of 40 and 120.
                        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(w, h);
                        int[] location = new int[2];
                        targetView.getLocationInWindow(location);
                        margin.setMargins(location[0], location[1], 0, 0);
                        rootViewGroup.addView(selfView, margin);
                        e_2.a(new AnimationRunnable(this));
                    }
                } else {
                    // With no snapshot view, the animation is scheduled in place, without moving
                    // the view.
                    e_2.a(new AnimationRunnable(this));
                }
            }
            // Only the first token keys the callback; e.g. "fade 300ms ease" is stored under
            // "fade", so runCallback must be called with "fade".
            String name = animationName.split(" ")[0];
            callbacks.put(name, new KeyframeSource.AnimationEndCallback() {
                @Override
                public void onAnimationEnd(String name) {
                    callbacks.remove(name);
                    // Set when the view was detached from a parent during a start.
                    if (parentGroup != null) {
                        View selfView = ui.h0();
                        ViewGroup selfParentGroup = (ViewGroup) selfView.getParent();
                        ViewGroup.LayoutParams params = selfView.getLayoutParams();
                        selfParentGroup.removeView(selfView);

                        int[] location = new int[2];
                        parentGroup.getLocationOnScreen(location);
                        uiGroup.b(ui);
                        uiGroup.a(ui, index);
                        // The position is taken relative to the parent's screen location; e.g. a
                        // left of 50 with the parent at screen x 20 gives 30.
                        int myLeft = selfView.getLeft() - location[0];
                        int myTop = selfView.getTop() - location[1];
                        ui.a(myLeft, myTop, params.width, params.height, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ui.m());
                    }
                    if (callback != null) {
                        ((SnapshotManager.FinishCallback) callback).onFinish();
                    }
                    running = false;
                }
            });

        } else {
            // With no snapshot id, the name goes straight to the UI and running is never set, so
            // the helper does not become busy.
            ui.setAnimation(animationName);
            if (ui.g0() != null) {
                ui.g0().c(false);
            }
        }
    }

}
