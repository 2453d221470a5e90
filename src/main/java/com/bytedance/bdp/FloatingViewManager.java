/*
 * Keeps a process-wide list of weakly held MiniGameSession objects and pushes gesture, intercept,
 * scroll and focus settings to each session still alive. The flags are also stored on the single
 * INSTANCE, and the last focus value is replayed when a session registers later. Touch events go
 * to the most recently registered live session that is attached to a parent view. References whose
 * sessions were collected are skipped by null checks.
 */
package com.bytedance.bdp;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.MiniappHostBase;
import com.tt.miniapphost.PageHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FloatingViewManager {

    private static FloatingViewManager INSTANCE = new FloatingViewManager();
    /**
     * Weak references let sessions be garbage-collected without unregistering, so each loop below
     * must check get() for null.
     */
    public static final ArrayList<WeakReference<MiniGameSession>> VIEWS = new ArrayList<>();

    private boolean gestureEnabled = true;
    private boolean scrollEnabled = true;
    private boolean interceptEnabled = false;
    /**
     * Null until setFocusState is first called; afterwards it holds the last focus value so
     * register can apply it to new sessions.
     */
    private Boolean pendingFocus = null;

    /**
     * Posts to the UI thread so the radius change happens there; the first two radius arguments
     * get 8 dp converted to pixels and the last two get 0.
     */
    public static void setInitialScale(final MiniGameSession gameView) {
        if (gameView ==null)
            return;

        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float size = com.tt.miniapphost.util.ResourceUtil.dpToPx(AppbrandContext.getInstance().getApplication(), 8.0F);
                gameView.setCornerRadius(size, size, 0.0F, 0.0F);
            }
        }, true);

    }

    @UiThread
    public void register(MiniGameSession gameSession) {
        VIEWS.add(new WeakReference<>(gameSession));
        // Replaying through setFocusState sets focus again on every live session, not only on the
        // new one.
        if (pendingFocus != null) {
            setFocusState(pendingFocus);
        }
    }

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    public boolean isGestureEnabled() {
        return gestureEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    @UiThread
    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
        for (WeakReference<MiniGameSession> w : VIEWS) {
            MiniGameSession session = w.get();
            if (session != null) {
                session.setGestureEnabled(gestureEnabled);
            }
        }
    }

    @UiThread
    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
        for (WeakReference<MiniGameSession> w : VIEWS) {
            MiniGameSession session = w.get();
            if (session != null) {
                session.setInterceptEnabled(interceptEnabled);
            }
        }
    }

    public void setFocusState(boolean focus) {
        pendingFocus = focus;
        for (WeakReference<MiniGameSession> w : VIEWS) {
            MiniGameSession session = w.get();
            if (session != null) {
                session.setFocus(focus);
            }
        }
    }

    @UiThread
    public void setHostEnabled(boolean enabled) {
        // Changes only the stored scroll flag and the current activity's title bar; unlike
        // setScrollEnabled, the sessions keep their own scroll state.
        scrollEnabled = enabled;
        MiniappHostBase host = AppbrandContext.getInstance().getCurrentActivity();
        if (host != null) {
            PageHolder holder = host.getPageHolder();
            if (holder != null) {
                TitleBarView titleBarView = holder.getTitleBar();
                if (titleBarView != null) {
                    titleBarView.updateScrollEnabled(enabled);
                }
            }
        }
    }

    @UiThread
    public void refreshAll(boolean initialize) {
        for (WeakReference<MiniGameSession> w : VIEWS) {
            MiniGameSession session = w.get();
            if (session != null) {
                // With initialize set, the corner radius is applied again; otherwise a
                // TargetRunnable for the session is posted to the UI thread.
                if (initialize) {
                    setInitialScale(session);
                } else {
                    ThreadUtils2.runOnUiThread(new TargetRunnable(session), true);
                }
            }
        }
    }

    @UiThread
    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
        for (WeakReference<MiniGameSession> w : VIEWS) {
            MiniGameSession session = w.get();
            if (session != null) {
                session.setScrollEnabled(enabled);
            }
        }
    }

    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Walks from the newest entry backwards and returns the result of the first live, attached
        // session without trying older ones; returns false when none qualifies.
        for (int i = VIEWS.size() - 1; i >= 0; i--) {
            WeakReference<MiniGameSession> w = VIEWS.get(i);
            MiniGameSession gameSession = w.get();
            if (gameSession != null && gameSession.rootView.getParent() != null) {
                return gameSession.handleTouchEvent(event);
            }
        }
        return false;
    }
}
