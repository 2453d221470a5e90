// Stand-in for the service kit's OneKitApp: looks services up by interface. It carries the thread
// services itself (a thread pool and a thread service); services a host would register (app info,
// device, analytics) are absent, so their lookups answer null.
package com.volcengine.onekit;

import com.volcengine.onekit.service.ThreadPool;
import com.volcengine.onekit.service.ThreadService;

import java.util.HashMap;
import java.util.Map;

public final class OneKitApp {
    public static final OneKitApp INSTANCE = new OneKitApp();

    private final Map<Class<?>, Object> services = new HashMap<>();

    private OneKitApp() {
        services.put(ThreadPool.class, new ThreadPool());
        services.put(ThreadService.class, new ThreadService());
    }

    public synchronized <T> T get(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
