/*
 * Process-wide registry of host result handlers keyed by name; the map keeps insertion order.
 */
package com.tt.miniapphost;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's activity result handlers, by name; the runtime's host activity offers its results to
 * them before its own API handlers.
 */
public final class ActivityResultHandlers {
    private static final ActivityResultHandlers INSTANCE = new ActivityResultHandlers();

    private final Map<String, HostActivityResultHandler> handlers = new LinkedHashMap<>();

    private ActivityResultHandlers() {
    }

    public static ActivityResultHandlers getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, HostActivityResultHandler> getHandlers() {
        // The copy is taken under the lock, so later changes to the registry do not show in a map
        // already returned.
        return Collections.unmodifiableMap(new LinkedHashMap<>(handlers));
    }
}
