/*
 * Interface for managing app processes; preloading takes a force flag, and the delayed form also
 * takes a delay in milliseconds.
 */
package com.tt.miniapphost.dynamic;

/**
 * The processes apps run in: warming one up ahead of a launch, and ending them all.
 */
public interface IProcessManager {
    void preloadEmptyProcess(boolean force);

    void preloadEmptyProcessDelay(boolean force, long delayMs);

    void killAllProcess();
}
