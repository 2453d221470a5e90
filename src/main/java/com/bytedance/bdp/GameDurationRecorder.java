/*
 * Process-wide stopwatch: resume starts a segment, pause adds it to the total, and getDuration
 * also counts any running segment. All of it runs on SystemClock.elapsedRealtime and under the
 * instance lock.
 */
package com.bytedance.bdp;

import android.os.SystemClock;

/**
 * How long the game has been played in the foreground: time counts between resume and pause.
 */
public final class GameDurationRecorder {
    private static final GameDurationRecorder INSTANCE = new GameDurationRecorder();

    private long played;
    /**
     * -1 marks no running segment, so a second resume keeps the first start and a pause without a
     * resume adds nothing. Resuming at 1000 and pausing at 4000 adds 3000 ms.
     */
    private long resumedAt = -1;

    private GameDurationRecorder() {
    }

    public static GameDurationRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void resume() {
        if (resumedAt < 0) {
            resumedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void pause() {
        if (resumedAt >= 0) {
            played += SystemClock.elapsedRealtime() - resumedAt;
            resumedAt = -1;
        }
    }

    /** Milliseconds played so far. */
    public synchronized long getDuration() {
        return played + (resumedAt >= 0 ? SystemClock.elapsedRealtime() - resumedAt : 0);
    }
}
