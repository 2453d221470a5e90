/*
 * Holds one process-wide recording flag behind a lazily made instance, read through getInstance
 * and then isRecording.
 */
package com.bytedance.bdp;

/**
 * The game's screen-recording state; one per process, made on first use.
 */
public final class GameRecordManager {
    /**
     * Volatile so that double-checked locking in getInstance shows other threads a fully built
     * instance.
     */
    private static volatile GameRecordManager instance;
    private volatile boolean recording;

    private GameRecordManager() {
    }

    public static GameRecordManager getInstance() {
        if (instance == null) {
            synchronized (GameRecordManager.class) {
                // The second null check, made under the lock, stops two racing threads from each
                // creating an instance.
                if (instance == null) {
                    instance = new GameRecordManager();
                }
            }
        }
        return instance;
    }

    /** Whether the game's screen is being recorded now. */
    public boolean isRecording() {
        return recording;
    }
}
