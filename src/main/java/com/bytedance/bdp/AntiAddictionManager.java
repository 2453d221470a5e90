/*
 * Holds the single instance that ties a game's health rules together. attach keeps the game weakly
 * and follows foreground changes, and start installs the TimeListener and hands the timing task to
 * the scheduler. The show and dismiss hooks of the health dialogs set and clear bits in
 * renderState. updateCounting is the one place that opens or closes a stretch of counted play
 * time, based on no covering dialog, not in the background and a game attached. Verification
 * waiters collect in verifyListeners until a submission succeeds, and dialog work is posted to the
 * UI thread, which fetches the activity again there.
 */
package com.bytedance.bdp;

import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.AppbrandApplicationImpl;
import com.tt.miniapp.game.health.ui.DialogController;
import com.tt.miniapp.game.health.ui.dialog.verifyinput.VerifyInputDialog;
import com.tt.miniapp.manager.AppInfoManager;
import com.tt.miniapp.manager.ForegroundManager;
import com.tt.miniapp.util.BitmapDecoder;
import com.tt.miniapphost.AppBrandLogger;
import com.tt.miniapphost.AppbrandContext;
import com.tt.miniapphost.entity.AppInfoEntity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The health (anti-addiction) rules of the running game. Once the game has rendered it is attached
 * and started: the play time is counted while the game is in front and no health dialog covers it,
 * and every interval (and once at the start, as the login report) the time is reported to the
 * health server (AntiAddictionVerifier.updateTime). The server's answer may ask for real-name
 * verification, show a time-limit tip or close the game. The real-name state (verified or not) is
 * the verifier's; nothing here passes it.
 */
public class AntiAddictionManager {
    private static final String TAG = "Anti-Mgr";
    /** Dialog types: the verify guide, the payment flow and the time-limit (duration) dialog. */
    private static final byte TYPE_DURATION = 4;

    /**
     * Created with the class, so every caller of getInstance shares one set of counters and one
     * verifier.
     */
    private static final AntiAddictionManager INSTANCE = new AntiAddictionManager();

    /** Intervals and deadlines of the rules. */
    public static final class Config {
        /** Play time between two duration reports. */
        public final long intervalMs;
        /**
         * Wall-clock time after which a real-name check started by the game's API is refused; no
         * deadline is set by this host.
         */
        public final long limitTime;

        Config(long intervalMs, long limitTime) {
            this.intervalMs = intervalMs;
            this.limitTime = limitTime;
        }
    }

    /** Told when a counting interval is over (flag 1: the start, 2: an interval played). */
    interface TimeListener {
        void onTimeReached(int flag, long seconds);
    }

    /**
     * The interval is 5 × 60 × 1000 = 300000 ms of play. Long.MAX_VALUE is the largest long, so no
     * wall-clock time exceeds it.
     */
    final Config config = new Config(5 * 60 * 1000L, Long.MAX_VALUE);
    final DelayedTaskScheduler scheduler = new DelayedTaskScheduler();
    private final AntiTimingTask timingTask = new AntiTimingTask(this);
    private final AntiAddictionVerifier verifier = new AntiAddictionVerifier();
    private final DialogController dialogController = new DialogController();
    private final HealthDialogFactory durationDialogs = new HealthDialogFactory(dialogController);
    /** Waiting for the result of a real-name verification, until it succeeds. */
    private final List<ResultCallback7> verifyListeners = new ArrayList<>();

    /**
     * listener also marks whether reporting has started; exitWithReason sets it back to null.
     */
    @Nullable
    volatile TimeListener listener;
    /** How many health dialogs cover the game; play time is not counted meanwhile. */
    volatile int pauseCount;
    /** The game is in the background. */
    volatile boolean paused;
    /** Bits of the dialog types that cover the game. */
    volatile int renderState;

    @Nullable
    private WeakReference<MiniGameActivity> gameRef;
    /**
     * Play time of closed counting stretches since the last interval ended, in ms.
     */
    private long playedMs;
    /** Uptime since which play time counts, -1 while it does not. */
    private long countingSince = -1;

    private AntiAddictionManager() {
    }

    public static AntiAddictionManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /** The context the rules run in. */
    public AppbrandContext getHost() {
        return AppbrandContext.getInst();
    }

    public AppInfoEntity getAppInfo() {
        return AppbrandApplicationImpl.getInst().getAppInfo();
    }

    /** The game's host activity, null once it is gone. */
    @Nullable
    public FragmentActivity getCurrentActivity() {
        MiniGameActivity game = gameRef != null ? gameRef.get() : null;
        // Both links can break, the weak game and the game's activity; either one missing gives
        // null.
        return game != null ? game.getActivity() : null;
    }

    /** The game the rules apply to; its time counts from now while it is in front. */
    public void attach(MiniGameActivity game) {
        // The game is held weakly, so the static singleton does not keep a closed game alive.
        gameRef = new WeakReference<>(game);
        AppbrandApplicationImpl.getInst().getForegroundManager().addListener(new ForegroundManager.ForegroundListener() {
            @Override
            public void onForeground() {
                paused = false;
                updateCounting();
            }

            @Override
            public void onBackground() {
                paused = true;
                updateCounting();
            }
        });
        // Read after the listener is added, so a change between the two is not missed; the
        // listener sets the same flag.
        paused = AppbrandApplicationImpl.getInst().getForegroundManager().isBackground();
        // A verification this user made earlier (kept on disk) counts again.
        UserVerifiedHelper.checkVerified();
        // Counting starts here only if the game is in front and no dialog covers it.
        updateCounting();
    }

    /**
     * Starts the reports: the first runs at once with the given flag (1: the login report), the
     * next each time an interval has been played.
     */
    public void start(int flag) {
        // A second call does nothing while reporting is on. Once exitWithReason clears the
        // listener, start can install it again.
        if (listener != null) {
            return;
        }
        listener = new TimeListener() {
            @Override
            public void onTimeReached(int reportFlag, long seconds) {
                // Flag 1 passes through as 1; any other flag is sent as 2.
                verifier.updateTime(reportFlag == 1 ? 1 : 2, seconds);
            }
        };
        scheduler.submit(timingTask, 0, flag);
    }

    /** No game to apply the rules to any more. */
    boolean isInvalid() {
        FragmentActivity activity = getCurrentActivity();
        // A finishing activity counts as gone, as does a game whose reference has been cleared.
        return activity == null || activity.isFinishing();
    }

    /** An interval is over: the count starts again. */
    synchronized void onLimitReached() {
        // Example: counting since uptime 1000 s, the interval ends at 1020 s. playedMs goes to 0
        // and counting restarts at 1020 s, so getElapsedTime grows from 0 again.
        playedMs = 0;
        if (countingSince >= 0) {
            countingSince = SystemClock.uptimeMillis();
        }
    }

    /** Play time counted since the last interval ended. */
    synchronized long getElapsedTime() {
        // Example: playedMs 60000, counting since 5000 and now 8000 gives 63000 ms. While not
        // counting, only playedMs is returned.
        return playedMs + (countingSince >= 0 ? SystemClock.uptimeMillis() - countingSince : 0);
    }

    private synchronized void updateCounting() {
        // The branches change state only when the answer flips. Repeated calls with the same
        // answer leave the running stretch alone.
        boolean counting = pauseCount == 0 && !paused && gameRef != null;
        long now = SystemClock.uptimeMillis();
        if (counting && countingSince < 0) {
            countingSince = now;
        } else if (!counting && countingSince >= 0) {
            // Example: counting since 4000 and moved to the background at 9000, so 5000 ms go into
            // playedMs and counting stops.
            playedMs += now - countingSince;
            countingSince = -1;
        }
    }

    private synchronized void cover(byte type) {
        // pauseCount is always the number of set bits. Example: types 1 and 4 shown give
        // renderState 5 and pauseCount 2, and removing 4 leaves 1 and 1. Showing type 1 again
        // while it is up changes nothing.
        renderState |= type;
        pauseCount = Integer.bitCount(renderState);
        updateCounting();
    }

    private synchronized void uncover(byte type) {
        renderState &= ~type;
        pauseCount = Integer.bitCount(renderState);
        updateCounting();
    }

    /** While a health dialog covers the game, the game stays paused. */
    public boolean isBlocking() {
        return pauseCount > 0;
    }

    public void onGuideShow(byte type) {
        cover(type);
    }

    public void onGuideCancel(byte type) {
        uncover(type);
    }

    public void onDialogShow(byte type) {
        cover(type);
    }

    public void onDialogDismiss(byte type) {
        uncover(type);
    }

    public void onFlowStart(byte type) {
        cover(type);
    }

    public void onFlowEnd(byte type) {
        uncover(type);
    }

    /** The verified flag of this user was found on disk, saved at the given time. */
    public void setVerifiedTime(long savedAt) {
        AppBrandLogger.i(TAG, "verified at " + savedAt);
        // savedAt only goes to the log; the verifier is just marked verified.
        verifier.markVerified();
    }

    /** The cached real-name state: true verified, false not, null unknown. */
    @Nullable
    public Boolean getVerifyState() {
        return verifier.getVerifiedCache();
    }

    /** Asks the server whether the user is verified (see AntiAddictionVerifier.checkVerified). */
    @Nullable
    public JSONObject verifyRealName(String hostType, String did, String sessionId) {
        return verifier.checkVerified(hostType, did, sessionId);
    }

    /**
     * Submits the user's name and identity number; on success every caller waiting for a
     * verification is told (code 0) and the guide no longer covers the game.
     */
    public void verifyRealName(String uid, String name, String identityNumber, String from,
                               final AntiAddictionVerifier.VerifyCallback callback) {
        verifier.submitVerifyInfo(uid, name, identityNumber, from, new AntiAddictionVerifier.VerifyCallback() {
            @Override
            public void onSuccess() {
                // Type 1's bit is cleared before the waiters hear of it, so counting may resume
                // first.
                uncover((byte) 1);
                List<ResultCallback7> waiting;
                // Waiters are copied and the list cleared under the lock, then told outside it. A
                // waiter that calls addListener again therefore does not change the list being
                // walked.
                synchronized (verifyListeners) {
                    waiting = new ArrayList<>(verifyListeners);
                    verifyListeners.clear();
                }
                for (ResultCallback7 waiter : waiting) {
                    AntiAddictionTracker.notifyResult(waiter, 0);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (callback != null) {
                    callback.onFailed(code, errMsg);
                }
            }

            @Override
            public String getVerifyFrom() {
                // With no callback given, getVerifyFrom answers with this call's from argument.
                return callback != null ? callback.getVerifyFrom() : from;
            }
        });
    }

    /**
     * Waits for a real-name verification started from startType ("api", "duration", ...): shows
     * the verify guide; the listener hears the outcome (0 verified, else the code of the way out).
     */
    public void addListener(final String startType, final ResultCallback7 listener) {
        synchronized (verifyListeners) {
            // The listener is added before the UI post, so a verification that succeeds in between
            // still reaches it.
            verifyListeners.add(listener);
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getCurrentActivity();
                // With no activity, the waiter is taken out again and told -2 instead of seeing a
                // dialog.
                if (activity == null) {
                    synchronized (verifyListeners) {
                        verifyListeners.remove(listener);
                    }
                    AntiAddictionTracker.notifyResult(listener, -2);
                    return;
                }
                dialogController.showSelectDialog(activity, AppInfoManager.getUserInfo(), startType, listener);
            }
        }, true);
    }

    /** The server asks an unverified user to verify before playing on. */
    public void openAntiAddiction() {
        // Only a cached true skips; false or an unknown (null) state still shows the guide.
        if (Boolean.TRUE.equals(verifier.getVerifiedCache())) {
            return;
        }
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getCurrentActivity();
                // Nothing is stacked over a dialog the controller already shows.
                if (activity != null && !dialogController.isShowing()) {
                    dialogController.showSelectDialog(activity, AppInfoManager.getUserInfo(), "duration", null);
                }
            }
        }, true);
    }

    /** The time allowed is used up: the tip covers the game and its only button closes it. */
    public void showTimeLimitTip(final CharSequence tip, final String durationType) {
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getCurrentActivity();
                if (activity != null) {
                    // The dialog the factory returns becomes the controller's current one.
                    dialogController.setDialog(durationDialogs.showDurationDialog(activity, tip, durationType));
                }
            }
        }, true);
    }

    /** The server answers that nothing limits the user now: a time-limit tip still shown goes. */
    public void onNormalUpdate() {
        // Only this type's bit is checked; with no tip shown the call does nothing.
        if ((renderState & TYPE_DURATION) != 0) {
            dialogController.dismissOnUiThread();
        }
    }

    /** Closes the game for the given reason (the message, when given, is logged with it). */
    public void exitWithReason(String reason, @Nullable String message) {
        AppBrandLogger.i(TAG, "exit: " + reason + (message != null ? " " + message : ""));
        // The exiting flag and the cleared listener are both set before the activity is closed on
        // the UI thread.
        AntiAddictionTracker.isExiting = true;
        listener = null;
        new EventBuilder2("mp_anti_addiction_exit").put("reason", reason).send();
        ThreadUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BitmapDecoder.finishActivity(getCurrentActivity(), 9);
            }
        }, true);
    }

    /** The result of a login the health dialogs started. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return dialogController.handleActivityResult(requestCode, resultCode, data);
    }

    /** The keyboard went up or down: the verify input dialog, when shown, moves above it. */
    public boolean onKeyboardStateChanged(boolean active, int bottomMargin) {
        FragmentActivity activity = getCurrentActivity();
        if (activity == null) {
            return false;
        }
        // The first attached VerifyInputDialog decides the answer; with none the call answers
        // false.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VerifyInputDialog && fragment.isAdded()) {
                return ((VerifyInputDialog) fragment).adjustForKeyboard(active, bottomMargin);
            }
        }
        return false;
    }
}
