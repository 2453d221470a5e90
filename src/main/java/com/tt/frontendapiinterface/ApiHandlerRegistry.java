/*
 * A process-wide list guarded by the instance lock. register and unregister change the list, and
 * getHandlers returns a snapshot that can be iterated outside the lock.
 */
package com.tt.frontendapiinterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The API handlers of the running app that wait for an activity result; the host activity offers
 * each result to every one of them.
 */
public final class ApiHandlerRegistry {
    private static final ApiHandlerRegistry INSTANCE = new ApiHandlerRegistry();

    private final List<ActivityResultApiHandler> handlers = new ArrayList<>();

    private ApiHandlerRegistry() {
    }

    public static ApiHandlerRegistry getInstance() {
        return INSTANCE;
    }

    /** A copy: handlers may leave the registry while a result is offered. */
    public synchronized List<ActivityResultApiHandler> getHandlers() {
        return new ArrayList<>(handlers);
    }

    /** The handler waits for an activity result from now on. */
    public synchronized void register(ActivityResultApiHandler handler) {
        // Duplicates are refused by equals, so a handler is offered each result only once and a
        // single unregister removes it.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void unregister(ActivityResultApiHandler handler) {
        // Removing a handler that is not registered does nothing.
        handlers.remove(handler);
    }
}
