/*
 * One process-wide registry keyed by the exact class passed to registerService, so a lookup under
 * a super- or sub-interface finds nothing.
 */
package com.bytedance.bdp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services the host provides, by their interface; a service the host did not provide is null.
 */
public final class ServiceProvider {
    private static final ServiceProvider INSTANCE = new ServiceProvider();

    private final Map<Class<?>, BaseProvider> services = new ConcurrentHashMap<>();

    public static ServiceProvider getInstance() {
        return INSTANCE;
    }

    public <T extends BaseProvider> void registerService(Class<T> clazz, T service) {
        // A second registration for the same class replaces the first; ConcurrentHashMap rejects a
        // null service with a NullPointerException.
        services.put(clazz, service);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseProvider> T getService(Class<T> clazz) {
        // The cast holds because registerService only stores a T under its Class<T>.
        return (T) services.get(clazz);
    }
}
